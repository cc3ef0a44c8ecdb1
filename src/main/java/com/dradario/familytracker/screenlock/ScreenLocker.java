/*
 * Holds the root activity's screen on for a while after each postponeLock call. Each call pushes
 * into a relay; the chain sets the keep-on flag, works out a delay from the system screen-off
 * timeout, and starts a timer whose tick clears the flag on the main thread. switchMap drops any
 * running timer when a new event arrives, so only the latest call decides when the flag is
 * cleared. The relay starts with a value, so building the locker already turns the flag on, and
 * the subscription is disposed when the activity is destroyed.
 */
package com.dradario.familytracker.screenlock;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import com.dradario.familytracker.common.ui.ext.DisposeOnLifecycleKt;
import com.dradario.familytracker.screen.root.RootActivity;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the root activity's screen on after each postpone event and clears the flag again after a delay.
 */
public final class ScreenLocker {
    private static final long SCREEN_LOCK_DELAY_MS = 40000L;

    /**
     * Weak, so the locker does not keep a destroyed activity alive; once it is cleared, flag
     * changes are silently skipped.
     */
    private final WeakReference<RootActivity> activityRef;
    private final BehaviorRelay<Unit> postponeEvents;

    public final void postponeLock() {
        postponeEvents.accept(Unit.INSTANCE);
    }
    
    private final void setKeepScreenOn(boolean keep) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (keep) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }
    }
    
    /**
     * Returns how much of the lock delay is left beyond the system screen-off timeout, never less than zero.
     */
    private final long getScreenTimeOut() throws Settings.SettingNotFoundException {
        Activity activity = activityRef.get();
        if (activity == null) {
            return SCREEN_LOCK_DELAY_MS;
        }
        long screenOffTimeout = Settings.System.getInt(activity.getContentResolver(), "screen_off_timeout");
        // Example: a 40000 ms delay and a 30000 ms system timeout give 10000 ms, so flag time plus
        // system timeout adds up to the delay; a 60000 ms system timeout gives 0 and the flag is
        // cleared at once.
        return SCREEN_LOCK_DELAY_MS > screenOffTimeout ? SCREEN_LOCK_DELAY_MS - screenOffTimeout : 0L;
    }
    
    public ScreenLocker(RootActivity activity) {
        super();
        activityRef = new WeakReference<>(activity);
        postponeEvents = BehaviorRelay.createDefault(Unit.INSTANCE);
        Observable<Long> lockEvents = postponeEvents
                .doOnNext(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) {
                        // Runs on the thread that called postponeLock, before the delay is read.
                        setKeepScreenOn(true);
                    }
                })
                .map(new Function<Unit, Long>() {
                    @Override
                    public Long apply(Unit it) throws Exception {
                        return getScreenTimeOut();
                    }
                })
                .switchMap(TimerMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        Function1<Long, Unit> onLockTimer = new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long delay) {
                setKeepScreenOn(false);
                return Unit.INSTANCE;
            }
        };
        // As RxKotlin's subscribeBy with only onNext: an error is not expected here.
        Disposable disposable = lockEvents.subscribe(onLockTimer::invoke);
        Lifecycle lifecycle = activity.getLifecycle();
        DisposeOnLifecycleKt.disposeOnDestroy(disposable, lifecycle);
    }
}
