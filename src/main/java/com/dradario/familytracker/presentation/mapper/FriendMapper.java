/*
 * Converts a MemberLocation into a user map marker with the friend marker icon. It copies the id,
 * coordinates, name, color and avatar URL, and derives initials from the name through the injected
 * use case. Callers are expected to check supports first, because map casts its argument without
 * checking.
 */
package com.dradario.familytracker.presentation.mapper;

import com.dradario.familytracker.map.model.MemberLocation;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.map.model2.MarkerModel;

import kotlin.jvm.internal.Intrinsics;

public final class FriendMapper implements Mapper<MarkerModel.User> {

    private final GetUserInitialsUseCase initialsUseCase;

    public FriendMapper(GetUserInitialsUseCase userInitialsUseCase) {
        Intrinsics.checkParameterIsNotNull(userInitialsUseCase, "userInitialsUseCase");
        this.initialsUseCase = userInitialsUseCase;
    }

    @Override
    public MarkerModel.User map(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // The cast throws ClassCastException for anything other than a MemberLocation, so callers
        // such as MapperChain test supports before calling map.
        MemberLocation memberLocation = (MemberLocation) item;
        return new MarkerModel.User(
                memberLocation.getId(),
                memberLocation.getLatitude(),
                memberLocation.getLongitude(),
                Drawables.ic_marker_friend,
                memberLocation.getName(),
                this.initialsUseCase.invoke(memberLocation.getName()),
                memberLocation.getColor(),
                memberLocation.getAvatarUrl()
        );
    }

    @Override
    public boolean supports(Object item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        return item instanceof MemberLocation;
    }
}
