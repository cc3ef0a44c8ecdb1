package com.dradario.familytracker.feature.onboarding.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The onboarding pages in order; the last one carries the subscription offer.
 */
public enum ScreenState {
    FIRST,
    SECOND,
    OFFER;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The page at the given zero-based index; an index outside the pages throws.
         */
        public final ScreenState fromIndex(int index) {
            return ScreenState.values()[index];
        }

        /**
         * Whether the index names a page.
         */
        public final boolean isPage(int index) {
            return index >= 0 && index < ScreenState.values().length;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
