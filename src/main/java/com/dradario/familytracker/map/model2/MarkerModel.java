package com.dradario.familytracker.map.model2;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\t\nB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H&\u0082\u0001\u0002\u000b\f\u00a8\u0006\r"},
        d2 = {"Lcom/dradario/familytracker/feature/map/model/MarkerModel;", "", "()V", "toMarker", "Lcom/dradario/familytracker/feature/map/model/MarkerWrapper;", "bitmap", "Landroid/graphics/Bitmap;", "toMarkerAvatar", "Lcom/dradario/familytracker/feature/map/model/MarkerImage;", "Place", "User", "Lcom/dradario/familytracker/feature/map/model/MarkerModel$Place;", "Lcom/dradario/familytracker/feature/map/model/MarkerModel$User;", "feature-map_release"}
)
public abstract class MarkerModel {
    private MarkerModel() {
    }

    public MarkerModel(DefaultConstructorMarker marker) {
        this();
    }

    public abstract MarkerWrapper toMarker(Bitmap bitmap);

    public abstract MarkerImage toMarkerAvatar(Bitmap bitmap);

    public static final class Place extends MarkerModel {
        private final String id;
        private final double latitude;
        private final double longitude;
        private final String name;
        private final float radius;
        private final int iconRes;

        public final int getIconRes() {
            return this.iconRes;
        }

        @Override
        public MarkerWrapper toMarker(Bitmap bitmap) {
            Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            options.position(new LatLng(this.latitude, this.longitude));
            options.title(this.name);
            options.anchor(0.5F, 0.96666664F);
            MarkerTag tag = new MarkerTag.Place(this.name, this.radius);
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            return new MarkerWrapper(this.id, tag, options);
        }

        @Override
        public MarkerImage toMarkerAvatar(Bitmap bitmap) {
            Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
            return new MarkerImage(this.id, bitmap);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Place) {
                    Place that = (Place) other;
                    if (Intrinsics.areEqual((Object) this.id, (Object) that.id) && Double.compare(this.latitude, that.latitude) == 0 && Double.compare(this.longitude, that.longitude) == 0 && Intrinsics.areEqual((Object) this.name, (Object) that.name) && Float.compare(this.radius, that.radius) == 0 && this.iconRes == that.iconRes) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }


        @Override
        public int hashCode() {
            String idValue = this.id;
            int result = (((idValue != null ? idValue.hashCode() : 0) * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31;
            String nameValue = this.name;
            return ((result + (nameValue != null ? nameValue.hashCode() : 0)) * 31 + Float.hashCode(this.radius)) * 31 + Integer.hashCode(this.iconRes);
        }


        @Override
        public String toString() {
            return "Place(id=" + this.id + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", name=" + this.name + ", radius=" + this.radius + ", iconRes=" + this.iconRes + ")";
        }

        public Place(String id, double latitude, double longitude, String name, float radius, int iconRes) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
            this.radius = radius;
            this.iconRes = iconRes;
        }
    }

    public static final class User extends MarkerModel {
        private final String id;
        private final double latitude;
        private final double longitude;
        private final int iconRes;
        private final String name;
        private final String initials;
        private final int backgroundColor;
        private final String avatarUrl;

        public final String getInitials() {
            return this.initials;
        }

        public final int getBackgroundColor() {
            return this.backgroundColor;
        }

        public final String getAvatarUrl() {
            return this.avatarUrl;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        @Override
        public MarkerWrapper toMarker(Bitmap bitmap) {
            Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
            MarkerOptions options = new MarkerOptions();
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            options.position(new LatLng(this.latitude, this.longitude));
            MarkerTag tag = new MarkerTag.User(this.id);
            Intrinsics.checkExpressionValueIsNotNull(options, "options");
            return new MarkerWrapper(this.id, tag, options);
        }

        @Override
        public MarkerImage toMarkerAvatar(Bitmap bitmap) {
            Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
            return new MarkerImage(this.id, bitmap);
        }

        public final User copy(String id, double latitude, double longitude,
                               int iconRes, String name, String initials,
                               int backgroundColor, String avatarUrl) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(initials, "initials");
            return new User(id, latitude, longitude, iconRes, name, initials, backgroundColor, avatarUrl);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof User) {
                    User that = (User) other;
                    if (Intrinsics.areEqual((Object) this.id, (Object) that.id) && Double.compare(this.latitude, that.latitude) == 0 && Double.compare(this.longitude, that.longitude) == 0 && this.iconRes == that.iconRes && Intrinsics.areEqual((Object) this.name, (Object) that.name) && Intrinsics.areEqual((Object) this.initials, (Object) that.initials) && this.backgroundColor == that.backgroundColor && Intrinsics.areEqual((Object) this.avatarUrl, (Object) that.avatarUrl)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }


        @Override
        public int hashCode() {
            String idValue = this.id;
            int result = ((((idValue != null ? idValue.hashCode() : 0) * 31 + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + Integer.hashCode(this.iconRes)) * 31;
            String nameValue = this.name;
            result = (result + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
            String initialsValue = this.initials;
            result = ((result + (initialsValue != null ? initialsValue.hashCode() : 0)) * 31 + Integer.hashCode(this.backgroundColor)) * 31;
            String avatarUrlValue = this.avatarUrl;
            return result + (avatarUrlValue != null ? avatarUrlValue.hashCode() : 0);
        }


        @Override
        public String toString() {
            return "User(id=" + this.id + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", iconRes=" + this.iconRes + ", name=" + this.name + ", initials=" + this.initials + ", backgroundColor=" + this.backgroundColor + ", avatarUrl=" + this.avatarUrl + ")";
        }

        public User(String id, double latitude, double longitude, int iconRes, String name, String initials, int backgroundColor, String avatarUrl) {
            super(null);
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(initials, "initials");
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.iconRes = iconRes;
            this.name = name;
            this.initials = initials;
            this.backgroundColor = backgroundColor;
            this.avatarUrl = avatarUrl;
        }

        // Every value whose bit is set in mask is taken from user instead of the argument.
        public static User copy$default(User user, String id, double latitude, double longitude, int iconRes, String name, String initials, int backgroundColor, String avatarUrl, int mask, Object marker) {
            if ((mask & 1) != 0) {
                id = user.id;
            }

            if ((mask & 2) != 0) {
                latitude = user.latitude;
            }

            if ((mask & 4) != 0) {
                longitude = user.longitude;
            }

            if ((mask & 8) != 0) {
                iconRes = user.iconRes;
            }

            if ((mask & 16) != 0) {
                name = user.name;
            }

            if ((mask & 32) != 0) {
                initials = user.initials;
            }

            if ((mask & 64) != 0) {
                backgroundColor = user.backgroundColor;
            }

            if ((mask & 128) != 0) {
                avatarUrl = user.avatarUrl;
            }

            return user.copy(id, latitude, longitude, iconRes, name, initials, backgroundColor, avatarUrl);
        }
    }
}
