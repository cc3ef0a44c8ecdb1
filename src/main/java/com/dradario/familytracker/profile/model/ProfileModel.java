/*
 * Holds one profile's state as an immutable value: an Avatar plus a push-notification flag and a
 * premium flag. Equality, hashing and the text form each cover exactly these three fields. As a
 * result, two models with equal avatars and matching flags behave as the same key in hash-based
 * collections.
 */
package com.dradario.familytracker.profile.model;

import com.dradario.familytracker.avatar.Avatar;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileModel {

   private final Avatar avatar;
   private final boolean arePushNotificationsEnabled;
   private final boolean isPremium;

   public ProfileModel(Avatar avatar, boolean arePushNotificationsEnabled, boolean isPremium) {
      // A null avatar is rejected here with an exception naming the parameter, so a constructed
      // model always carries one.
      Intrinsics.checkParameterIsNotNull(avatar, "avatar");
      this.avatar = avatar;
      this.arePushNotificationsEnabled = arePushNotificationsEnabled;
      this.isPremium = isPremium;
   }

   public final boolean getArePushNotificationsEnabled() {
      return this.arePushNotificationsEnabled;
   }

   public final Avatar getAvatar() {
      return this.avatar;
   }

   public final boolean isPremium() {
      return this.isPremium;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ProfileModel) {
            ProfileModel model = (ProfileModel)other;
            // Avatars are compared with Intrinsics.areEqual, which defers to Avatar.equals, so
            // model equality is only as fine-grained as that method.
            if(Intrinsics.areEqual(this.avatar, model.avatar) && this.arePushNotificationsEnabled == model.arePushNotificationsEnabled && this.isPremium == model.isPremium) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      Avatar avatar = this.avatar;
      int avatarHash;
      if(avatar != null) {
         avatarHash = avatar.hashCode();
      } else {
         avatarHash = 0;
      }

      int pushNotificationsFlag = this.arePushNotificationsEnabled ? 1 : 0;
      int premiumFlag = this.isPremium ? 1 : 0;

      // Example: avatar hash 2, notifications on, premium off gives (2*31+1)*31+0 = 1953; int
      // overflow simply wraps.
      return (avatarHash * 31 + pushNotificationsFlag) * 31 + premiumFlag;
   }

   /**
    * Produces text like ProfileModel(avatar=…, arePushNotificationsEnabled=true, isPremium=false),
    * with the avatar in its own toString form.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ProfileModel(avatar=");
      builder.append(this.avatar);
      builder.append(", arePushNotificationsEnabled=");
      builder.append(this.arePushNotificationsEnabled);
      builder.append(", isPremium=");
      builder.append(this.isPremium);
      builder.append(")");
      return builder.toString();
   }
}
