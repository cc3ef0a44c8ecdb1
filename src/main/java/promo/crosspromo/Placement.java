package promo.crosspromo;

/**
 * Where a cross-promo was opened from. Its name is matched against the known apps' package names,
 * and opened as a link when none matches.
 */
public abstract class Placement {

    public abstract String getName();

    /** A link given by a promo config, such as an alert's button URL. */
    public static final class UriPlacement extends Placement {
        private final String uri;

        public UriPlacement(String uri) {
            this.uri = uri;
        }

        @Override
        public String getName() {
            return uri;
        }
    }

    /** A named promo with its link; the link is what is opened. */
    public static final class PromoPlacement extends Placement {
        private final String promoName;
        private final String url;

        public PromoPlacement(String promoName, String url) {
            this.promoName = promoName;
            this.url = url;
        }

        public String getPromoName() {
            return promoName;
        }

        @Override
        public String getName() {
            return url;
        }
    }
}
