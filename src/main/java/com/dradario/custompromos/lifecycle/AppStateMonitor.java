/*
 * Turns app-level foreground and background transitions into an RxJava stream of AppState values.
 * Each subscription creates a fresh StateTracker that registers activity, memory-trim and screen
 * on/off listeners with the application and emits only when the tracked state actually flips, so
 * repeated signals produce no duplicates. Activity starts and screen-on move the state to
 * FOREGROUND; screen-off and UI-hidden memory trims move it to BACKGROUND. Disposing unregisters
 * all three listeners and detaches the emitter.
 */
package com.dradario.custompromos.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.dradario.custompromos.AppState;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.core.LifecycleCallbacks;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class, that track app lifecycle
 */

@SuppressWarnings("NullableProblems")
public class AppStateMonitor implements ObservableOnSubscribe<AppState> {

    /**
     * Built once by the constructor and used only as a holder for the application and logger that
     * each subscription copies into its own tracker.
     */
    private StateTracker tracker;

    private AppStateMonitor(Application app, Logger logger) {
        tracker = new StateTracker(app, logger);
    }

    /**
     * @param app    used for lifecycle callbacks
     * @param logger used to print debug info
     */
    public static Observable<AppState> create(final Application app, Logger logger) {
        return Observable.create(new AppStateMonitor(app, logger));
    }

    @Override
    public void subscribe(final ObservableEmitter<AppState> emitter) {
        // A new tracker per subscriber gives each its own state, starting at BACKGROUND, and its
        // own firstLaunch flag, so subscribers never share or reset each other's listeners.
        final StateTracker tracker = new StateTracker(this.tracker.application, this.tracker.logger);
        // Set before start so any callback after registration already has an emitter to reach.
        tracker.setListener(emitter);
        tracker.start();

        emitter.setDisposable(new io.reactivex.disposables.Disposable() {
            @Override
            public void dispose() {
                // Unregisters first, then clears the listener; the null checks in enterForeground
                // and enterBackground keep any late callback from emitting after disposal.
                tracker.stop();
                tracker.setListener(null);
            }

            @Override
            public boolean isDisposed() {
                return false;
            }
        });
    }

    private class StateTracker {
        private final Application application;
        private final Logger logger;
        private final Application.ActivityLifecycleCallbacks activityCallbacks = new ActivityCallbacks();
        private final ComponentCallbacks2 componentCallbacks = new MemoryCallbacks();
        private final BroadcastReceiver screenReceiver = new ScreenReceiver();
        private final AtomicBoolean firstLaunch = new AtomicBoolean(true);

        /**
         * Starts as BACKGROUND, so the first activity start always produces a FOREGROUND emission.
         */
        private AppState state = AppState.BACKGROUND;
        private Emitter<? super AppState> listener;

        private StateTracker(Application app, Logger logger) {
            this.application = app;
            this.logger = logger;
        }

        private boolean isBackground() {
            return state == AppState.BACKGROUND;
        }

        private boolean isForeground() {
            return state == AppState.FOREGROUND;
        }

        private void enterBackground() {
            logger.debug("AppStateMonitor", "onAppDidEnterBackground");
            state = AppState.BACKGROUND;
            if (listener != null) {
                listener.onNext(state);
            }
        }

        private void enterForeground() {
            logger.debug("AppStateMonitor", "onAppDidEnterForeground");
            state = AppState.FOREGROUND;
            if (listener != null) {
                listener.onNext(state);
            }
        }

        public void start() {
            application.registerActivityLifecycleCallbacks(activityCallbacks);
            application.registerComponentCallbacks(componentCallbacks);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            // Screen broadcasts are registered through the application context, so they arrive for
            // as long as the tracker is started, independent of any activity.
            application.registerReceiver(screenReceiver, filter);
        }

        public void setListener(Emitter<? super AppState> listener) {
            this.listener = listener;
        }

        public void stop() {
            application.unregisterActivityLifecycleCallbacks(activityCallbacks);
            application.unregisterComponentCallbacks(componentCallbacks);
            application.unregisterReceiver(screenReceiver);
        }

        private class ActivityCallbacks extends LifecycleCallbacks {

            @Override
            public void onActivityStarted(Activity activity) {
                logger.debug("AppStateMonitor", "onActivityStarted");
                // On the first start the state is still BACKGROUND, so both branches enter the
                // foreground; the flag only changes which debug line is logged.
                if (firstLaunch.compareAndSet(true, false)) {
                    enterForeground();
                } else {
                    logger.debug("AppStateMonitor", "activityStarted, notFirstLaunch");
                    if (isBackground()) {
                        enterForeground();
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                logger.debug("AppStateMonitor", "onActivityStopped");
                // Background state is entered in memory or screen callbacks
            }
        }

        private class ScreenReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    logger.debug("AppStateMonitor", "onReceive screenOff");
                    // Screen-off while foreground emits BACKGROUND; a second screen-off finds the
                    // state already BACKGROUND and emits nothing.
                    if (isForeground()) {
                        enterBackground();
                    }
                } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                    logger.debug("AppStateMonitor", "onReceive screenOn");
                    // Screen-on moves BACKGROUND back to FOREGROUND without waiting for an
                    // activity start.
                    if (isBackground()) {
                        enterForeground();
                    }
                }
            }
        }

        private class MemoryCallbacks implements ComponentCallbacks2 {

            @Override
            public void onTrimMemory(int level) {
                logger.debug("AppStateMonitor", "onTrimMemory");
                // TRIM_MEMORY_UI_HIDDEN is 20; levels from it upward, for example 20, 40 or 80,
                // mark the UI as hidden, while the running-app levels 5, 10 and 15 are ignored.
                if (level >= TRIM_MEMORY_UI_HIDDEN && isForeground()) {
                    enterBackground();
                }

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // no-op
            }

            @Override
            public void onLowMemory() {
                // no-op
            }
        }
    }
}
