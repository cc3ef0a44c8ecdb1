package com.dradario.familytracker.history.data;

import com.dradario.familytracker.map.model.ProfileLocation;

import org.jetbrains.annotations.NotNull;

public final class ProfileLocationMapperKt {

    /**
     * Argument order follows ProfileLocation's constructor, with groupId and placeId last, after
     * state, address and date.
     */
    @NotNull
    public static final ProfileLocation toProfileLocation(@NotNull ProfileLocationEntity $this$toProfileLocation) {
        return new ProfileLocation($this$toProfileLocation.getEntityId(),
                $this$toProfileLocation.getLatitude(),
                $this$toProfileLocation.getLongitude(),
                $this$toProfileLocation.getState(),
                $this$toProfileLocation.getAddress(),
                $this$toProfileLocation.getDate(),
                $this$toProfileLocation.getGroupId(),
                $this$toProfileLocation.getPlaceId());
    }
}
