package com.dradario.familytracker.navigation;

/**
 * What the invite screen does after an invite is sent: FORWARD moves on to the map, RELOAD stays
 * on the screen with an empty number for the next invite.
 */
public enum ReloadMode {
    FORWARD,
    RELOAD
}
