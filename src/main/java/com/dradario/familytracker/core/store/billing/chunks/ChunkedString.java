/*
 * Rebuilds one fixed 392-character string from 32 literal pieces held in a five-level tree of
 * static nested classes. Every call runs depth first, joining Head before Tail, Front before Back,
 * Start before End, Left before Right, and Upper before Lower. No state is kept or cached, so the
 * methods can be called in any order and always return the same text.
 */
package com.dradario.familytracker.core.store.billing.chunks;

// Builds one string from nested parts; each level concatenates its two children in a fixed order.
public class ChunkedString {

  /**
   * Head supplies the first 196 characters and Tail the last 196. Each call concatenates all 32
   * literals anew.
   */
  public static String joined() {
    return Head.joined() + Tail.joined();
  }

  /**
   * Tail has the same shape as Head, and its output goes after Head's.
   */
  public static class Tail {

    public static String joined() {
      // Tail's Front adds 98 characters and its Back adds 98 more, giving 196.
      return Front.joined() + Back.joined();
    }

    public static class Back {

      public static String joined() {
        // Start comes before End here, as at every level of this tree: 49 plus 49 characters.
        return Start.joined() + End.joined();
      }

      public static class End {

        public static String joined() {
          // Left (24 characters) comes before Right (25 characters), giving 49.
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            // Upper is joined before Lower, even though Lower is declared first in the source. For
            // example, "AwPZDmRtH5da" + "AFoCHJQIDAQAB" gives 25 characters, and this is the last
            // piece of the whole string.
            return Upper.part() + Lower.part();
          }

          /**
           * Every Right.Lower piece in the tree is 13 characters long; every other piece is 12.
           */
          public static class Lower {
            public static String part() {
              return "AFoCHJQIDAQAB";
            }
          }

          public static class Upper {
            public static String part() {
              return "AwPZDmRtH5da";
            }
          }
        }

        public static class Left {

          public static String joined() {
            // Both pieces here are 12 characters, so every Left group yields 24 characters.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "PZN5IuJoXNK+";
            }
          }

          public static class Upper {
            public static String part() {
              return "MSyhreiKHjQg";
            }
          }
        }
      }

      public static class Start {

        public static String joined() {
          // Start joins its Left and Right groups in the same order as End does.
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "z+tJXNFrw748u";
            }
          }

          public static class Upper {
            public static String part() {
              return "2HBiRwQ9Hw52";
            }
          }
        }

        public static class Left {

          public static String joined() {
            // This Left sits at the beginning of Tail.Back, so its Upper piece "DYnP7xIMD+ZY"
            // starts the second half of Tail.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "oG4CUBNwfl9g";
            }
          }

          public static class Upper {
            public static String part() {
              return "DYnP7xIMD+ZY";
            }
          }
        }
      }
    }

    public static class Front {

      public static String joined() {
        // Front goes before Back, so this subtree fills characters 197 to 294 of the full result.
        return Start.joined() + End.joined();
      }

      public static class End {

        public static String joined() {
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            // This gives "aZuCdBnTr3Gt" + "4Hhkpgr9xY1Ee", which is 25 characters.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "4Hhkpgr9xY1Ee";
            }
          }

          public static class Upper {
            public static String part() {
              return "aZuCdBnTr3Gt";
            }
          }
        }

        public static class Left {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "WXelf71s7c92";
            }
          }

          public static class Upper {
            public static String part() {
              return "5Glz/PQir4T+";
            }
          }
        }
      }

      public static class Start {

        public static String joined() {
          // Start is the beginning of Tail, so its Left.Upper piece begins at character 197.
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "VSDRCErSWfsYV";
            }
          }

          public static class Upper {
            public static String part() {
              return "izgYQqmTRxPw";
            }
          }
        }

        public static class Left {

          public static String joined() {
            // The result begins with "wY2s6v4pp7OB", the first piece after all of Head's text.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "tQRJ1ZIHuWdl";
            }
          }

          public static class Upper {
            public static String part() {
              return "wY2s6v4pp7OB";
            }
          }
        }
      }
    }
  }

  /**
   * Head is evaluated first and supplies characters 1 to 196.
   */
  public static class Head {

    public static String joined() {
      // The Front and Back halves are 98 characters each.
      return Front.joined() + Back.joined();
    }

    public static class Back {

      public static String joined() {
        return Start.joined() + End.joined();
      }

      public static class End {

        public static String joined() {
          // This End closes Head, so its Right.Lower piece "EuHXVa2ikauHo" ends at character 196.
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "EuHXVa2ikauHo";
            }
          }

          public static class Upper {
            public static String part() {
              return "1GVGNCGcqvZ4";
            }
          }
        }

        public static class Left {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "wjl21zdPVdyc";
            }
          }

          public static class Upper {
            public static String part() {
              return "WrBpd9k0UNGQ";
            }
          }
        }
      }

      public static class Start {

        public static String joined() {
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            // This gives "ONm8zO92y/Fj" + "SzYLB00PnDPzR", 25 characters, matching every other
            // Right group.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "SzYLB00PnDPzR";
            }
          }

          public static class Upper {
            public static String part() {
              return "ONm8zO92y/Fj";
            }
          }
        }

        public static class Left {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "zABrnIL/gOL4";
            }
          }

          public static class Upper {
            public static String part() {
              return "PNTckhhZWN1i";
            }
          }
        }
      }
    }

    public static class Front {

      public static String joined() {
        // Start goes before End; this subtree covers characters 1 to 98.
        return Start.joined() + End.joined();
      }

      public static class End {

        public static String joined() {
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            // This gives "ymX08HHT2Fvm" then "0xHxZyzPDHxFt", and the pair ends at character 98.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "0xHxZyzPDHxFt";
            }
          }

          public static class Upper {
            public static String part() {
              return "ymX08HHT2Fvm";
            }
          }
        }

        public static class Left {

          public static String joined() {
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "BuwH4Y90msDY";
            }
          }

          public static class Upper {
            public static String part() {
              return "kXqFjfexhjHO";
            }
          }
        }
      }

      public static class Start {

        public static String joined() {
          // Left comes before Right, so this Start covers characters 1 to 49.
          return Left.joined() + Right.joined();
        }

        public static class Right {

          public static String joined() {
            // This Right yields "AAOCAQ8AMIIB" + "CgKCAQEAux0YG", filling characters 25 to 49.
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "CgKCAQEAux0YG";
            }
          }

          public static class Upper {
            public static String part() {
              return "AAOCAQ8AMIIB";
            }
          }
        }

        public static class Left {

          public static String joined() {
            // Worked start of the whole output: "MIIBIjANBgkq" + "hkiG9w0BAQEF" are the first 24
            // characters returned by ChunkedString.joined().
            return Upper.part() + Lower.part();
          }

          public static class Lower {
            public static String part() {
              return "hkiG9w0BAQEF";
            }
          }

          public static class Upper {
            public static String part() {
              return "MIIBIjANBgkq";
            }
          }
        }
      }
    }
  }
}
