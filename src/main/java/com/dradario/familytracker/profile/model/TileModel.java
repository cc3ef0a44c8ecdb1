package com.dradario.familytracker.profile.model;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(
   d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b0\u0018\u00002\u00020\u0001:\u0005\u0003\u0004\u0005\u0006\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0005\b\t\n\u000b\f\u00a8\u0006\r",
   d2 = {"Lcom/dradario/familytracker/feature/profile/model/TileModel;", "", "()V", "ContactUs", "Empty", "Faq", "Notification", "Promo", "Lcom/dradario/familytracker/feature/profile/model/TileModel$Notification;", "Lcom/dradario/familytracker/feature/profile/model/TileModel$Faq;", "Lcom/dradario/familytracker/feature/profile/model/TileModel$ContactUs;", "Lcom/dradario/familytracker/feature/profile/model/TileModel$Promo;", "Lcom/dradario/familytracker/feature/profile/model/TileModel$Empty;", "feature-profile_release"},
   mv = {1, 1, 16}
)
public abstract class TileModel {

   private TileModel() {}

   // Used by the nested subclasses, which pass a null marker
   public TileModel(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Notification extends TileModel {

      private final boolean isChecked;

      public Notification(boolean isChecked) {
         super((DefaultConstructorMarker)null);
         this.isChecked = isChecked;
      }

      public final boolean isChecked() {
         return this.isChecked;
      }

      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof TileModel.Notification) {
               TileModel.Notification notification = (TileModel.Notification)other;
               if(this.isChecked == notification.isChecked) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      public int hashCode() {
         return this.isChecked ? 1 : 0;
      }

      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Notification(isChecked=");
         builder.append(this.isChecked);
         builder.append(")");
         return builder.toString();
      }
   }

   public static final class Faq extends TileModel {

      public static final TileModel.Faq INSTANCE = new TileModel.Faq();


      private Faq() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class ContactUs extends TileModel {

      public static final TileModel.ContactUs INSTANCE = new TileModel.ContactUs();


      private ContactUs() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Promo extends TileModel {

      public static final TileModel.Promo INSTANCE = new TileModel.Promo();


      private Promo() {
         super((DefaultConstructorMarker)null);
      }
   }

   public static final class Empty extends TileModel {

      public static final TileModel.Empty INSTANCE = new TileModel.Empty();


      private Empty() {
         super((DefaultConstructorMarker)null);
      }
   }
}
