/*
 * Keeps one app-wide injector that builds a RootComponent from the stored AppComponent for a
 * RootActivity and caches it. Companion.init must run before getInstance. createComponent always
 * discards the cached root and clears ComponentInjector before building a fresh one, while
 * getOrCreateComponent builds only when nothing is cached. getRootComponent only reads the cache.
 */
package com.dradario.familytracker.di;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.screen.root.RootActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RootActivityInjector {
    private final AppComponent appComponent;
    private RootComponent rootComponent;
    private static RootActivityInjector Instance = null;
    public static final Companion Companion = new Companion();

    private RootActivityInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Clears the cached root and resets ComponentInjector.
     */
    private void releaseComponent() {
        rootComponent = null;
        ComponentInjector.INSTANCE.clear();
    }

    public final RootComponent getRootComponent() {
        if (rootComponent != null) {
            return rootComponent;
        } else {
            // Thrown when neither createComponent nor getOrCreateComponent has built a root yet.
            Intrinsics.throwNpe();
            throw null;
        }

    }

   public final void createComponent(@org.jetbrains.annotations.NotNull RootActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The release comes first so ComponentInjector is cleared before the new root exists.
        releaseComponent();
        RootComponent.Builder builder = appComponent.rootComponentBuilder();
        builder.activity(activity);
        rootComponent = builder.build();
    }

    public final RootComponent getOrCreateComponent(@org.jetbrains.annotations.NotNull RootActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // When a root is already cached, the activity passed here is ignored, so a later activity
        // gets the root built for an earlier one until createComponent runs.
        if (rootComponent == null) {
            RootComponent.Builder builder = appComponent.rootComponentBuilder();
            builder.activity(activity);
            rootComponent = builder.build();
        }
        RootComponent component = rootComponent;
        if (component == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return component;
    }

    public static final class Companion {
        private Companion() {
        }

        public final RootActivityInjector getInstance() {
            RootActivityInjector instance = Instance;
            if (instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
            return instance;
        }

        public final void init(@org.jetbrains.annotations.NotNull AppComponent appComponent) {
            Intrinsics.checkParameterIsNotNull(appComponent, "appComponent");
            // Replaces any earlier injector together with its cached root.
            Instance = new RootActivityInjector(appComponent);
        }
    }
}
