package com.dradario.familytracker.di;

import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.activity.ActivityResultCallbacks;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.screenlock.ScreenLocker;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * The graph of one RootActivity (built by AppComponent.rootComponentBuilder, held by
 * RootActivityInjector): what the activity itself uses, and the feature components that
 * InjectorInitializer registers, each built over this graph.
 */
public interface RootComponent {

    ViewModelProvider.Factory viewModelFactory();

    NavigatorHolder navigatorHolder();

    /** Every lifecycle, result and permission callback of the activity goes to it. */
    ActivityResultCallbacks activityCallbacks();

    IntentHolder intentHolder();

    /** Starts what must run from the activity's creation on (the screen lock timer). */
    void init();

    ScreenLocker screenLockPostponer();

    interface Builder {

        Builder activity(RootActivity activity);

        RootComponent build();
    }
}
