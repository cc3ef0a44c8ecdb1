/*
 * Turns application-wide activity lifecycle callbacks into an RxJava stream of ActivityEvent
 * values. Each subscription builds its own callbacks object, registers it with the application and
 * forwards created, resumed, paused and destroyed callbacks to that subscriber; started, stopped
 * and save-state callbacks emit nothing. Disposing the subscription unregisters that callbacks
 * object, so events stop reaching the subscriber. The emitter field only holds the callbacks
 * object of the most recent subscription.
 */
package com.dradario.custompromos.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.Observer;

@SuppressWarnings("NullableProblems")
public class ActivityLifecycleObservable extends Observable<ActivityEvent> {

    private LifecycleCallbacks emitter;
    private Application application;

    public ActivityLifecycleObservable(Application application) {
        this.application = application;
    }

    /**
     * Callbacks are registered inside subscribeActual, not here, so creating an instance alone registers nothing
     * with the application.
     */
    public static Observable<ActivityEvent> create(Application application) {
        return new ActivityLifecycleObservable(application);
    }

    /**
     * Registers a callbacks object bound to this observer, then hands the observer an object whose
     * onDispose() unregisters that callbacks object from the application.
     */
    @Override
    protected void subscribeActual(Observer<? super ActivityEvent> observer) {
        // The field is overwritten on every subscription, so the disposable unregisters the local
        // copy below; this way each subscriber removes its own callbacks rather than whichever one
        // is newest.
        emitter = new LifecycleCallbacks(observer);
        final LifecycleCallbacks callbacks = emitter;
        application.registerActivityLifecycleCallbacks(callbacks);

        // MainThreadDisposable runs onDispose on the main thread, posting it there if dispose is
        // called elsewhere, and runs it at most once.
        observer.onSubscribe(new io.reactivex.android.MainThreadDisposable() {
            @Override
            protected void onDispose() {
                application.unregisterActivityLifecycleCallbacks(callbacks);
            }
        });
    }

    /**
     * Bridges the platform callbacks to one observer, emitting on whatever thread the platform
     * calls lifecycle callbacks on, which is the main thread.
     */
    private final class LifecycleCallbacks extends io.reactivex.android.MainThreadDisposable implements Application.ActivityLifecycleCallbacks {

        private Observer<? super ActivityEvent> emitter;

        public LifecycleCallbacks(Observer<? super ActivityEvent> emitter) {
            this.emitter = emitter;
        }

        @Override
        protected void onDispose() {
            application.unregisterActivityLifecycleCallbacks(this);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (emitter != null) {
                emitter.onNext(new ActivityEvent(activity, ActivityEvent.EventType.CREATED));
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (emitter != null) {
                emitter.onNext(new ActivityEvent(activity, ActivityEvent.EventType.RESUMED));
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (emitter != null) {
                emitter.onNext(new ActivityEvent(activity, ActivityEvent.EventType.PAUSED));
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (emitter != null) {
                emitter.onNext(new ActivityEvent(activity, ActivityEvent.EventType.DESTROYED));
            }
        }
    }
}
