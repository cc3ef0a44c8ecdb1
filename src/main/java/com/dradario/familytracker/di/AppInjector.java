/*
 * Holds one process-wide AppComponent in a static slot: init wraps the component in a new
 * AppInjector and getInstance returns that wrapper, so init must run before any getInstance call.
 */
package com.dradario.familytracker.di;

import kotlin.jvm.internal.Intrinsics;

public final class AppInjector {
    private final AppComponent component;
    private static AppInjector Instance;
    public static final Companion Companion = new Companion();

    private AppInjector(AppComponent component) {
        this.component = component;
    }

    public final AppComponent getComponent() {
        return component;
    }


    public static final class Companion {
        private Companion() {
        }

        public final AppInjector getInstance() {
            AppInjector instance = Instance;
            if (instance == null) {
                // Reached when init has not run yet; the helper always throws, and the following
                // throw only lets the method compile.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return instance;
        }

        public final void init(@org.jetbrains.annotations.NotNull AppComponent component) {
            Intrinsics.checkParameterIsNotNull(component, "appComponent");
            // A second init replaces the stored instance, while callers that already fetched the
            // old one keep it.
            Instance = new AppInjector(component);
        }
    }
}
