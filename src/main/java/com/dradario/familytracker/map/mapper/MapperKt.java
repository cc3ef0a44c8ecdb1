/*
 * Turns domain objects (place types, profiles, avatars, group members and stored locations) into
 * the icons, avatars, markers and coordinates that the map and history screens draw. Each function
 * is a static helper that works on its first argument. Each one fails fast on a null argument and
 * builds a new object without changing its input. The functions share no state, so they can be
 * called in any order.
 */
package com.dradario.familytracker.map.mapper;

import android.graphics.Bitmap;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.map.model.ProfileGroupMemberLocation;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.profile.mapper.Profile;
import com.dradario.familytracker.profile.mapper.ProfileMappersKt;
import com.dradario.familytracker.resources4.ColorIds;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.map.model2.MarkerModel;
import com.dradario.familytracker.map.model2.MarkerWrapper;
import com.dradario.familytracker.history.HistoryAvatar;
import com.dradario.familytracker.avatar.Avatar;
import com.dradario.familytracker.avatar.AvatarModel;
import com.google.android.gms.maps.model.LatLng;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MapperKt {
    /**
     * Maps each of the five known place types to its history drawable. Any other value falls to
     * the default branch and throws NoWhenBranchMatchedException.
     */
    public static final int toHistoryIcon(PlaceType $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toHistoryIcon");
        int res;
        switch ($receiver) {
            case HOME:
                res = Drawables.ic_history_home;
                break;
            case WORK:
                res = Drawables.ic_history_work;
                break;
            case SCHOOL:
                res = Drawables.ic_history_school;
                break;
            case STORE:
                res = Drawables.ic_history_shop;
                break;
            case OTHER:
                res = Drawables.ic_history_other;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return res;
    }

    /**
     * Builds a location entry from a profile's identity alone. Latitude and longitude start at
     * 0.0, so callers must supply real coordinates later.
     */
    public static final ProfileGroupMemberLocation toProfileLocation(Profile $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toProfileLocation");
        String id = $receiver.getId();
        String name = $receiver.getName();
        // A profile with no name cannot be converted and throws here. This happens before any
        // other field is read.
        if (name == null) {
            Intrinsics.throwNpe();
        }
        String avatarUrl = $receiver.getAvatarUrl();
        int bgColor = $receiver.getAvatarBackgroundColor();
        return new ProfileGroupMemberLocation(id, name, 0.0D, 0.0D, avatarUrl, bgColor);
    }

    public static final AvatarModel toHistoryAvatarModel(Avatar $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toHistoryAvatarModel");
        // Only the image, name, background colour and initials come from the avatar. The colour
        // resource and the four size values are fixed, so every history avatar is styled the same.
        return new AvatarModel($receiver.getImageUrl(), $receiver.getName(), $receiver.getBackgroundColor(), $receiver.getInitials(), ColorIds.colorOnPrimary, 26.0F, 52.0F, 52.0F, 20.0F);
    }

    public static final MarkerWrapper toMarker(Pair<MarkerModel.User, Bitmap> pair, ProfileLocation location) {
        Intrinsics.checkParameterIsNotNull(pair, "pair");
        Intrinsics.checkParameterIsNotNull(location, "location");
        // Mask 249 is binary 11111001. It copies id, icon, name, initials, colour and URL from the
        // existing User, but leaves bits 2 and 4 clear. So latitude and longitude come from the
        // location, and the null and 0 placeholders for the other fields are ignored. The moved
        // User is then turned into a marker with the paired bitmap.
        return MarkerModel.User.copy$default(pair.getFirst(), null, location.getLatitude(), location.getLongitude(), 0, null, null, 0, null, 249, null).toMarker(pair.getSecond());
    }

    public static final HistoryAvatar createHistoryAvatar(GroupMember $receiver, String initials) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$createHistoryAvatar");
        Intrinsics.checkParameterIsNotNull(initials, "initials");
        // Group members keep their name and avatar as stored, and the flag is false here. The
        // Profile overload below differs only in that it passes true.
        return new HistoryAvatar(new Avatar(
                $receiver.getName(),
                $receiver.getAvatar(),
                initials,
                $receiver.getAvatarBackgroundColor()
        ), false);
    }

    public static final HistoryAvatar createHistoryAvatar(Profile $receiver, String initials) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$createHistoryAvatar");
        Intrinsics.checkParameterIsNotNull(initials, "initials");
        // The name comes through ProfileMappersKt.nameValue rather than the raw getter, and the
        // flag is true.
        return new HistoryAvatar(new Avatar(
                ProfileMappersKt.nameValue($receiver),
                $receiver.getAvatarUrl(),
                initials,
                $receiver.getAvatarBackgroundColor()
        ), true);
    }

    public static final LatLng toLatLng(ProfileLocation $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$toLatLng");
        // Reads the latitude and longitude straight into the Maps LatLng type, with no range
        // check.
        return new LatLng($receiver.getLatitude(), $receiver.getLongitude());
    }
}
