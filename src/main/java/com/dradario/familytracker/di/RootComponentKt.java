/*
 * Gives a RootActivity its RootComponent through the shared RootActivityInjector, building it on
 * first use and reusing it afterwards; RootActivityInjector.Companion.init must run first.
 */
package com.dradario.familytracker.di;

import com.dradario.familytracker.screen.root.RootActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RootComponentKt {

    @org.jetbrains.annotations.NotNull
    public static final RootComponent getRootComponent(@org.jetbrains.annotations.NotNull RootActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return RootActivityInjector.Companion.getInstance().getOrCreateComponent(activity);
    }
}
