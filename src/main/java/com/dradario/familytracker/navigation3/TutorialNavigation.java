/*
 * Screen that opens the map: getFragment passes the stored TutorialStep and source string to
 * MapFragment.Companion.newInstance and creates a new fragment on each call.
 */
package com.dradario.familytracker.navigation3;

import androidx.fragment.app.Fragment;

import com.dradario.familytracker.feature.map.ui.MapFragment;
import com.dradario.familytracker.navigation.TutorialStep;
import com.dradario.familytracker.navigation.Screen;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialNavigation implements Screen {
    private final TutorialStep mapTutorialState;
    private final String source;

    @Override
    public Fragment getFragment() {
        return MapFragment.Companion.newInstance(this.mapTutorialState, this.source);
    }

    public TutorialNavigation(TutorialStep mapTutorialState, String source) {
        // Only the step is checked; source may be null and is passed on unchanged.
        Intrinsics.checkParameterIsNotNull(mapTutorialState, "mapTutorialState");
        this.mapTutorialState = mapTutorialState;
        this.source = source;
    }

    // Default-arguments constructor: bit 2 of the mask means the source falls back to null
    public TutorialNavigation(TutorialStep mapTutorialState, String source, int mask, DefaultConstructorMarker marker) {
        // Only the bit with value 2 is tested: mask 0 or 1 keeps the given source, mask 2 or 3
        // replaces it with null, and the step is passed through in every case.
        this(mapTutorialState, (mask & 2) != 0 ? null : source);
    }
}
