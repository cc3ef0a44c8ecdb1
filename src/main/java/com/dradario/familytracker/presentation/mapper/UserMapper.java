/*
 * Converts a ProfileGroupMemberLocation into a user map marker with the user marker icon, in the
 * same shape FriendMapper builds. Here the color comes from the background color field. Initials
 * are produced by the injected use case from the member's name, once for each mapped item.
 */
package com.dradario.familytracker.presentation.mapper;

import com.dradario.familytracker.map.model.ProfileGroupMemberLocation;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.map.model2.MarkerModel;

import kotlin.jvm.internal.Intrinsics;

public final class UserMapper implements Mapper<MarkerModel.User> {

    private final GetUserInitialsUseCase initialsUseCase;

    public UserMapper(GetUserInitialsUseCase userInitialsUseCase) {
        Intrinsics.checkParameterIsNotNull(userInitialsUseCase, "userInitialsUseCase");
        this.initialsUseCase = userInitialsUseCase;
    }

    @Override
    public MarkerModel.User map(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // This unchecked cast is only valid after supports has returned true, for example when map
        // is reached through MapperChain, and otherwise throws ClassCastException.
        ProfileGroupMemberLocation profileMember = (ProfileGroupMemberLocation) item;
        return new MarkerModel.User(
                profileMember.getId(),
                profileMember.getLatitude(),
                profileMember.getLongitude(),
                Drawables.ic_marker_user,
                profileMember.getName(),
                this.initialsUseCase.invoke(profileMember.getName()),
                profileMember.getBackgroundColor(),
                profileMember.getAvatarUrl()
        );
    }

    @Override
    public boolean supports(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof ProfileGroupMemberLocation;
    }
}
