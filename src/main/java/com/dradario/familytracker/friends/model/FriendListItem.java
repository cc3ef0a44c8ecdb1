package com.dradario.familytracker.friends.model;

import com.dradario.familytracker.avatar.AvatarModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007", d2 = {"Lcom/dradario/familytracker/feature/friends/model/FriendListItem;", "", "()V", "Empty", "NotEmpty", "Lcom/dradario/familytracker/feature/friends/model/FriendListItem$NotEmpty;", "Lcom/dradario/familytracker/feature/friends/model/FriendListItem$Empty;", "feature-friends_release"}, mv = {1, 1, 16})
public abstract class FriendListItem {

    public static final class NotEmpty extends FriendListItem {
        private final AvatarModel avatar;
        private final String id;
        private final boolean isDeleteVisible;
        private final String name;

        public NotEmpty(String id, String name, AvatarModel avatar, boolean isDeleteVisible) {
            super(null);
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(avatar, "avatar");
            this.id = id;
            this.name = name;
            this.avatar = avatar;
            this.isDeleteVisible = isDeleteVisible;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public final AvatarModel getAvatar() {
            return this.avatar;
        }

        public final boolean isDeleteVisible() {
            return this.isDeleteVisible;
        }

        public String toString() {
            return "NotEmpty(id=" + this.id + ", name=" + this.name + ", avatar=" + this.avatar + ", isDeleteVisible=" + this.isDeleteVisible + ")";
        }

        public int hashCode() {
            String id = this.id;
            int avatarHash = 0;
            int idPart = (id != null ? id.hashCode() : 0) * 31;
            String name = this.name;
            int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 31;
            AvatarModel avatarModel = this.avatar;
            if (avatarModel != null) {
                avatarHash = avatarModel.hashCode();
            }
            int avatarPart = (namePart + avatarHash) * 31;
            boolean deleteVisible = this.isDeleteVisible;
            if (deleteVisible) {
                deleteVisible = true;
            }
            return avatarPart + (deleteVisible ? 1 : 0);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof NotEmpty) {
                    NotEmpty notEmpty = (NotEmpty) obj;
                    if (Intrinsics.areEqual(this.id, notEmpty.id) && Intrinsics.areEqual(this.name, notEmpty.name) && Intrinsics.areEqual(this.avatar, notEmpty.avatar)) {
                        if (this.isDeleteVisible == notEmpty.isDeleteVisible) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }
    }

    public static final class Empty extends FriendListItem {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    private FriendListItem() {
    }

    // The marker argument only selects this constructor for the subclasses.
    public FriendListItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
