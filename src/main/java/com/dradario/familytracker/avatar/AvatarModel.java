/*
 * Immutable render description for one avatar, combining the identity fields of an Avatar with the
 * drawing parameters that AvatarImageLoader reads: text size, box height and width, and corner
 * radius. Equality, hashing and the text form include every field. The float fields go through
 * Float.compare and Float.hashCode so that equality and hashing stay consistent.
 */
package com.dradario.familytracker.avatar;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarModel {
   private final String imageUrl;
   private final String name;
   private final int backgroundColor;
   private final String initials;
   private final int initialsTextColor;
   private final float initialsTextSize;
   private final float height;
   private final float width;
   private final float imageRadius;

   /**
    * As AvatarImageLoader uses them, height, width and imageRadius are in dp, initialsTextSize is
    * in sp and initialsTextColor is a theme attribute id. Only name and initials are null-checked,
    * and a null imageUrl means initials only. Note that height comes before width in the argument
    * list.
    */
   public AvatarModel(String imageUrl, String name, int backgroundColor, String initials, int initialsTextColor, float initialsTextSize, float height, float width, float imageRadius) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(initials, "initials");
      this.imageUrl = imageUrl;
      this.name = name;
      this.backgroundColor = backgroundColor;
      this.initials = initials;
      this.initialsTextColor = initialsTextColor;
      this.initialsTextSize = initialsTextSize;
      this.height = height;
      this.width = width;
      this.imageRadius = imageRadius;
   }

   public final int getBackgroundColor() {
      return this.backgroundColor;
   }

   public final float getHeight() {
      return this.height;
   }

   public final float getImageRadius() {
      return this.imageRadius;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final String getInitials() {
      return this.initials;
   }

   public final int getInitialsTextColor() {
      return this.initialsTextColor;
   }

   public final float getInitialsTextSize() {
      return this.initialsTextSize;
   }

   public final String getName() {
      return this.name;
   }

   public final float getWidth() {
      return this.width;
   }

   /**
    * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
    * matches what Float.hashCode produces for those values.
    */
   @Override
   public boolean equals(Object o) {
      if(this != o) {
         if(o instanceof AvatarModel) {
            AvatarModel other = (AvatarModel)o;
            if(Intrinsics.areEqual(this.imageUrl, other.imageUrl) && Intrinsics.areEqual(this.name, other.name) && this.backgroundColor == other.backgroundColor && Intrinsics.areEqual(this.initials, other.initials) && this.initialsTextColor == other.initialsTextColor && Float.compare(this.initialsTextSize, other.initialsTextSize) == 0 && Float.compare(this.height, other.height) == 0 && Float.compare(this.width, other.width) == 0 && Float.compare(this.imageRadius, other.imageRadius) == 0) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Each field is mixed in the same order as the constructor arguments, multiplying the running
    * value by 31 before adding the next hash. Ints add their own value via Integer.hashCode and
    * floats add their bit pattern via Float.hashCode. A null imageUrl contributes 0.
    */
   @Override
   public int hashCode() {
      String value = this.imageUrl;
      int initialsHash = 0;
      int result = (value != null?value.hashCode():0) * 31;
      String nameValue = this.name;
      int nameHash;
      if(nameValue != null) {
         nameHash = nameValue.hashCode();
      } else {
         nameHash = 0;
      }

      result = (result + nameHash) * 31 + Integer.hashCode(this.backgroundColor);
      value = this.initials;
      if(value != null) {
         initialsHash = value.hashCode();
      }

      return (((((result * 31 + initialsHash) * 31 + Integer.hashCode(this.initialsTextColor)) * 31 + Float.hashCode(this.initialsTextSize)) * 31 + Float.hashCode(this.height)) * 31 + Float.hashCode(this.width)) * 31 + Float.hashCode(this.imageRadius);
   }

   @Override
   public String toString() {
      return "AvatarModel(imageUrl=" + this.imageUrl + ", name=" + this.name + ", backgroundColor=" + this.backgroundColor + ", initials=" + this.initials + ", initialsTextColor=" + this.initialsTextColor + ", initialsTextSize=" + this.initialsTextSize + ", height=" + this.height + ", width=" + this.width + ", imageRadius=" + this.imageRadius + ")";
   }
}
