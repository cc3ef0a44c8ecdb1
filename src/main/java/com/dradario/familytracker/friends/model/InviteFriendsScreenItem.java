package com.dradario.familytracker.friends.model;

import com.dradario.familytracker.avatar.AvatarModel;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0003\u0003\u0004\u0005B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0003\u0006\u0007\b\u00a8\u0006\t", d2 = {"Lcom/dradario/familytracker/feature/friends/model/InviteFriendsScreenItem;", "", "()V", "Friend", "Header", "YourFriends", "Lcom/dradario/familytracker/feature/friends/model/InviteFriendsScreenItem$Header;", "Lcom/dradario/familytracker/feature/friends/model/InviteFriendsScreenItem$YourFriends;", "Lcom/dradario/familytracker/feature/friends/model/InviteFriendsScreenItem$Friend;", "feature-friends_release"}, mv = {1, 1, 16})
public abstract class InviteFriendsScreenItem {

    public static final class Header extends InviteFriendsScreenItem {
        private final boolean isFullScreenItem;
        private final boolean isInviteFriendsLabelVisible;

        public Header(boolean isInviteFriendsLabelVisible, boolean isFullScreenItem) {
            super(null);
            this.isInviteFriendsLabelVisible = isInviteFriendsLabelVisible;
            this.isFullScreenItem = isFullScreenItem;
        }

        public final boolean isInviteFriendsLabelVisible() {
            return this.isInviteFriendsLabelVisible;
        }

        public final boolean isFullScreenItem() {
            return this.isFullScreenItem;
        }

        public String toString() {
            return "Header(isInviteFriendsLabelVisible=" + this.isInviteFriendsLabelVisible + ", isFullScreenItem=" + this.isFullScreenItem + ")";
        }

        public int hashCode() {
            boolean labelVisible = this.isInviteFriendsLabelVisible;
            if (labelVisible) {
                labelVisible = true;
            }
            int result = (labelVisible ? 1 : 0) * 31;
            boolean fullScreen = this.isFullScreenItem;
            if (fullScreen) {
                fullScreen = true;
            }
            return result + (fullScreen ? 1 : 0);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Header) {
                    Header header = (Header) obj;
                    return this.isInviteFriendsLabelVisible == header.isInviteFriendsLabelVisible && this.isFullScreenItem == header.isFullScreenItem;
                }
                return false;
            }
            return true;
        }
    }

    public static final class YourFriends extends InviteFriendsScreenItem {
        public static final YourFriends INSTANCE = new YourFriends();

        private YourFriends() {
            super(null);
        }
    }

    public static final class Friend extends InviteFriendsScreenItem {
        private final String id;
        private final String name;
        private final AvatarModel avatar;

        public Friend(String id, String name, AvatarModel avatar) {
            super(null);
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(avatar, "avatar");
            this.id = id;
            this.name = name;
            this.avatar = avatar;
        }

        public final AvatarModel getAvatar() {
            return this.avatar;
        }

        public final String getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public String toString() {
            return "Friend(id=" + this.id + ", name=" + this.name + ", avatar=" + this.avatar + ")";
        }

        public int hashCode() {
            String id = this.id;
            int idPart = (id != null ? id.hashCode() : 0) * 31;
            String name = this.name;
            int namePart = (idPart + (name != null ? name.hashCode() : 0)) * 31;
            AvatarModel avatarModel = this.avatar;
            return namePart + (avatarModel != null ? avatarModel.hashCode() : 0);
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Friend) {
                    Friend friend = (Friend) obj;
                    if (Intrinsics.areEqual(this.id, friend.id) && Intrinsics.areEqual(this.name, friend.name) && Intrinsics.areEqual(this.avatar, friend.avatar)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    private InviteFriendsScreenItem() {
    }

    // The marker argument only selects this constructor for the subclasses.
    public InviteFriendsScreenItem(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
