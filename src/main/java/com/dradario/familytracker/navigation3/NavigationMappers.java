package com.dradario.familytracker.navigation3;

import com.harmonybit.family.gps.tracker.locator.R;

import com.dradario.familytracker.navigation.NavigationType;
import com.dradario.familytracker.navigation.ScreenTransition;
import com.dradario.familytracker.navigation.TutorialStep;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationMappers {
    /**
     * Maps each TutorialStep to the map's tutorial state of the same name (the map names its state
     * TutorialStep too, so each step maps to itself). A TutorialStep constant
     * added without a case here throws NoWhenBranchMatchedException at runtime.
     */
    public static final TutorialStep toMapTutorialState(TutorialStep $this$toMapTutorialState) {
        Intrinsics.checkParameterIsNotNull($this$toMapTutorialState, "$this$toMapTutorialState");
        TutorialStep mapperType;
        switch ($this$toMapTutorialState) {
            case NO_TUTORIAL:
                mapperType = TutorialStep.NO_TUTORIAL;
                break;
            case TUTORIAL_START:
                mapperType = TutorialStep.TUTORIAL_START;
                break;
            case TUTORIAL_FRIENDS:
                mapperType = TutorialStep.TUTORIAL_FRIENDS;
                break;
            case TUTORIAL_PLACES:
                mapperType = TutorialStep.TUTORIAL_PLACES;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return mapperType;
    }

    /**
     * Only the back-stack flag varies between calls. Icons, title, FORWARD type and the other
     * three flags are fixed. Arguments are positional, so their order must match the
     * ScreenTransition constructor.
     */
    public static final ScreenTransition createProfileArgument(boolean addToBackStack) {
        return new ScreenTransition(R.drawable.ic_plus_with_background,
                R.drawable.ic_arrow_forward,
                R.string.create_profile_title_create_your_profile,
                NavigationType.FORWARD,
                false,
                addToBackStack,
                false,
                true);
    }
}
