/*
 * Ties component release to the Android lifecycle. Each time an activity is created, its support
 * fragment manager gets a callback that passes every destroyed fragment to the injector's
 * releaseFragment. An activity itself is passed to releaseActivity only when it is finishing.
 */
package com.dradario.familytracker.component;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dradario.familytracker.activity.ActivityCallbacksAdapter;

public final class OnDestroyCleaner extends ActivityCallbacksAdapter {
    private final ComponentInjector injector;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only a FragmentActivity exposes a support fragment manager, so other activities get no
        // fragment hook.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            // The true flag makes the callback also fire for fragments nested in child fragment
            // managers.
            supportFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
                    // No finishing check here, so a fragment is released on every destroy
                    // callback.
                    injector.releaseFragment(fragment);
                }
            }, true);
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only a finishing activity gives up its components; a recreated one keeps them.
        if (activity.isFinishing()) {
            this.injector.releaseActivity(activity);
        }

    }

    public OnDestroyCleaner(ComponentInjector injector) {
        super();
        this.injector = injector;
    }
}
