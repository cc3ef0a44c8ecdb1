package com.dradario.familytracker.di;

import android.app.Application;

import com.dradario.familytracker.component.ComponentInjector;
import com.dradario.familytracker.component.WeakComponentHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class InjectorInitializer {
    public static final InjectorInitializer INSTANCE = new InjectorInitializer();

    private InjectorInitializer() {
    }

     /**
      * Looked up on every call, not cached, so a factory always uses the root component held at
      * that moment. It fails if none has been built yet.
      */
     private final RootComponent getComponent() {
        return RootActivityInjector.Companion.getInstance().getRootComponent();
    }

     // Registers a factory per feature component; each one is built from the current root component.
     public final void init(@org.jetbrains.annotations.NotNull Application application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        // The root component is read only inside these lambdas, not while this array is built. The
        // class given to each holder need not match the factory name: ViewModelComponent comes
        // from createMapComponent, and ViewModelFactoryProvider comes from
        // createCreateProfileComponent.
        ComponentInjector.INSTANCE.register(application, CollectionsKt.listOf(new WeakComponentHolder<?>[]{
        }));
    }

}
