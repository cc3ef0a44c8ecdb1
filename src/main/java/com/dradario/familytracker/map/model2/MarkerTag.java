package com.dradario.familytracker.map.model2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007"},
        d2 = {"Lcom/dradario/familytracker/feature/map/model/MarkerTag;", "", "()V", "Place", "User", "Lcom/dradario/familytracker/feature/map/model/MarkerTag$User;", "Lcom/dradario/familytracker/feature/map/model/MarkerTag$Place;", "feature-map_release"}
)
public abstract class MarkerTag {
    private MarkerTag() {
    }

    public MarkerTag(DefaultConstructorMarker marker) {
        this();
    }

    public static final class User extends MarkerTag {
        private final String id;

        public final String getId() {
            return this.id;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof User) {
                    User that = (User) other;
                    if (Intrinsics.areEqual((Object) this.id, (Object) that.id)) {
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
            return idValue != null ? idValue.hashCode() : 0;
        }


        @Override
        public String toString() {
            return "User(id=" + this.id + ")";
        }

        public User(String id) {
            super(null);
            Intrinsics.checkParameterIsNotNull(id, "id");
            this.id = id;
        }
    }

    public static final class Place extends MarkerTag {
        private final String name;
        private final float radius;

        public final String getName() {
            return this.name;
        }

        public final float getRadius() {
            return this.radius;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Place) {
                    Place that = (Place) other;
                    if (Intrinsics.areEqual((Object) this.name, (Object) that.name) && Float.compare(this.radius, that.radius) == 0) {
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
            String nameValue = this.name;
            return ((nameValue != null ? nameValue.hashCode() : 0) * 31 + Float.hashCode(this.radius));
        }


        @Override
        public String toString() {
            return "Place(name=" + this.name + ", radius=" + this.radius + ")";
        }

        public Place(String name, float radius) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            this.name = name;
            this.radius = radius;
        }
    }
}
