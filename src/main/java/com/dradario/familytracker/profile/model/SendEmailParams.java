/*
 * Pairs an email address with a premium flag as an immutable value, with equality, hashing and
 * text form built from both fields.
 */
package com.dradario.familytracker.profile.model;

import kotlin.jvm.internal.Intrinsics;

public final class SendEmailParams {

   private final String email;
   private final boolean isPremium;

   public SendEmailParams(String email, boolean isPremium) {
      // Only null is rejected; an empty or malformed address is accepted as is.
      Intrinsics.checkParameterIsNotNull(email, "email");
      this.email = email;
      this.isPremium = isPremium;
   }

   public final String getEmail() {
      return this.email;
   }

   public final boolean isPremium() {
      return this.isPremium;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         if(other instanceof SendEmailParams) {
            SendEmailParams params = (SendEmailParams)other;
            // Emails are compared through String.equals, so addresses differing only in letter
            // case are not equal.
            if(Intrinsics.areEqual(this.email, params.email) && this.isPremium == params.isPremium) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
      String email = this.email;
      int emailHash;
      if(email != null) {
         emailHash = email.hashCode();
      } else {
         emailHash = 0;
      }

      int premiumFlag = this.isPremium ? 1 : 0;

      // Example: email "a" (hash 97) with premium true gives 97*31+1 = 3008.
      return emailHash * 31 + premiumFlag;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SendEmailParams(email=");
      builder.append(this.email);
      builder.append(", isPremium=");
      builder.append(this.isPremium);
      builder.append(")");
      return builder.toString();
   }
}
