/*
 * Picks a promo when a counted event arrives and shows it once an accepted activity is resumed.
 * onEventCounted filters the event by name, then findPromoToShow runs on a single worker thread:
 * it bumps the event's counter and selects the first promo within its impression limit whose
 * canShow passes. showPromoWhenVisible waits for the first RESUMED event replayed or emitted by
 * activityStateSubject, then runs the chosen action on that activity's UI thread. The shared
 * promoShowing flag blocks a second promo while one is up. It is updated by dispatched promo
 * events, cleared when an accepted activity is destroyed, and cleared again when showing fails.
 */
package com.dradario.custompromos.impl;

import android.app.Activity;

import com.dradario.custompromos.Counter;
import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.EventCounter;
import com.dradario.custompromos.PromoEvent;
import com.dradario.custompromos.PromoType;
import com.dradario.custompromos.analytics.AnalyticsSink;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.promos.config.PromoConfig;
import com.dradario.custompromos.promo.impl.PromoBase;
import com.dradario.custompromos.lifecycle.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class PromoManager implements PromoEventListener {

    private static final String TAG = "f";
    /**
     * Default name filter that accepts every event.
     */
    private static final Function<String, Boolean> ALWAYS_TRUE = new Function<String, Boolean>() {
        @Override
        public Boolean apply(String s) {
            return true;
        }
    };
    private AnalyticsSink analytics;
    private CounterStore counters;
    private Logger logger;
    private PromosModule.PromoList promoSource;
    private PromoBase.PromoEventListener nextListener;
    /**
     * True while a promo is considered in front. It is read and written from Rx callbacks and from
     * the UI thread.
     */
    private AtomicBoolean promoShowing = new AtomicBoolean(false);
    /**
     * Backed by one thread, so counter increments and promo selection for successive events never
     * run concurrently.
     */
    private Scheduler workerScheduler;
    /**
     * Holds only RESUMED and PAUSED events from accepted activities, and replays the latest one to
     * each new subscriber. If the app is already resumed, a promo can be shown at once. If the
     * last event was PAUSED, showing waits for the next resume.
     */
    private BehaviorSubject<ActivityEvent> activityStateSubject = BehaviorSubject.create();
    private Map<PromoType, PromoInterceptor> interceptors = new HashMap<>();
    /**
     * Assigned only here, so every counted event currently passes the filter in onEventCounted.
     */
    private Function<String, Boolean> promoFilter = ALWAYS_TRUE;
    /**
     * Installed on the promo source. It reads counters, logger, analytics and nextListener at call
     * time, not at construction.
     */
    private PromoBase.PromoEventListener eventListener = new PromoBase.PromoEventListener() {
        @Override
        public void onEvent(PromoBase.PromoEvent event, PromoConfig promo) {
            logger.verbose(getTag(), "event : " + event.name);
            // Each click raises the click counter kept under that promo's name.
            if ("promo_click".equals(event.name)) {
                logger.debug(getTag(), "PROMO_CLICKED event received");
                Counter clickCounter = counters.getClickCounter(promo.getName());
                logger.debug(getTag(), "current clicks count : " + clickCounter.getValue());
                clickCounter.increment();
                logger.debug(getTag(), "current clicks count incremented");
            }
            // A null value leaves the showing state as it is. True or false sets it, which is how
            // promos report appearing and closing.
            if (event.value != null) {
                promoShowing.set(event.value);
            }

            // Only user-initiated events reach analytics, together with the promo's params.
            if (event.fromUser) {
                analytics.track(event.name, promo.getParams());
            }

            if (nextListener != null)
                nextListener.onEvent(event, promo);
        }
    };


    public PromoManager(
            PromosModule.PromoList promoSource_,
            Map<PromoType, PromoInterceptor> interceptors,
            AnalyticsSink analytics,
            CounterStore counters,
            Logger logger,
            Observable<ActivityEvent> activityEvents,
            Function<Activity, Boolean> activityFilter,
            GracePeriodHandler DISABLED_gracePeriod_IS_NOT_NEEDED) {
        promoSource = promoSource_;
        promoSource.setListener(eventListener);

        this.counters = counters;
        this.logger = logger;
        this.interceptors = interceptors;
        // Feeds visibility events into activityStateSubject. Events whose activity fails
        // activityFilter are dropped.
        activityEvents.filter(new Predicate<ActivityEvent>() {
            @Override
            public boolean test(ActivityEvent activityEvent) throws Exception {
                boolean isVisibleEvent = activityEvent.type == activityEvent.type.RESUMED ||
                        activityEvent.type == activityEvent.type.PAUSED;
                return isVisibleEvent && activityFilter.apply(activityEvent.activityRef.get());
            }

        })
                .subscribe((Observer) activityStateSubject);


        this.analytics = analytics;
        workerScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

        // When an accepted activity is destroyed, any showing flag is cleared. Otherwise a promo
        // that was in front of it would block every later promo.
        activityEvents
                .filter(new Predicate<ActivityEvent>() {
                    @Override
                    public boolean test(ActivityEvent activityEvent) {
                        Activity activity = activityEvent.activityRef.get();
                        // An activity already collected cannot be checked, so its event is
                        // ignored.
                        if (activity == null) return false;
                        try {
                            return activityEvent.type == activityEvent.type.DESTROYED &&
                                    activityFilter.apply(activity);
                        } catch (Exception e) {
                            // A filter that throws is treated as rejecting the activity.
                            return false;
                        }
                    }
                })
                .subscribe(new Consumer<ActivityEvent>() {
                    @Override
                    public void accept(ActivityEvent activityEvent) {
                        if (promoShowing.get()) {
                            promoShowing.set(false);
                        }
                    }
                });
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Works once per call: it takes only the first RESUMED event, then only the first action from
     * promoAction. If promoAction is empty, the Maybe completes with nothing and no promo is
     * shown. The flatMap and the final action run on the io scheduler, and only the promo's
     * consumer is posted to the UI thread.
     */
    private void showPromoWhenVisible(final Observable<Consumer<Activity>> promoAction) {
        logger.debug(TAG, "onAppActivityVisible");
        activityStateSubject
                .filter(new Predicate<ActivityEvent>() {
                    @Override
                    public boolean test(ActivityEvent activityEvent) {
                        return activityEvent.type == activityEvent.type.RESUMED;
                    }
                })
                .firstElement()
                .observeOn(Schedulers.io())
                .flatMap(new Function<ActivityEvent, Maybe<Runnable>>() {
                    @Override
                    public Maybe<Runnable> apply(final ActivityEvent activityEvent) {
                        logger.debug("VisibilityHandler", "applying flatMap to activityObservable");
                        return promoAction.map(new Function<Consumer<Activity>, Runnable>() {
                            @Override
                            public Runnable apply(final Consumer<Activity> activityConsumer) {
                                logger.debug("VisibilityHandler", "created runOnUIThread action");
                                return new Runnable() {
                                    @Override
                                    public void run() {
                                        // The activity is looked up when the action runs, not when
                                        // it resumed. If it was collected in between, nothing is
                                        // shown.
                                        final Activity activity = activityEvent.activityRef.get();
                                        if (activity != null)
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        activityConsumer.accept(activity); // initiate promo showing
                                                    } catch (Exception e) {
                                                        // Checked exceptions from the consumer are rethrown
                                                        // unchecked on the UI thread.
                                                        throw new RuntimeException(e);
                                                    }
                                                }
                                            });
                                    }
                                };
                            }
                        }).firstElement();
                    }
                })
                .subscribe(new Consumer<Runnable>() {
                    @Override
                    public void accept(Runnable action) {
                        logger.debug("VisibilityHandler", "calling action");
                        action.run(); // actually show promo
                    }
                });
    }

    /**
     * Counts the event on every call, even when no promo qualifies. Promos are checked in source
     * order and the first eligible one wins, so later promos are not checked for this event. The
     * result is a one-item stream with the show action, or an empty stream.
     */
    private Observable<Consumer<Activity>> findPromoToShow(EventCounter event) {
        Counter eventCounter = event.lookupCounter(counters);
        eventCounter.increment();
        logger.verbose(TAG, "counter for event : " + event.getName() + " equals " + eventCounter.getValue());
        for (final PromoBase promo : promoSource.getPromos()) {
            final Counter impressionCounter = counters.getImpressionCounter(promo.getPromoName());
            int impressions = impressionCounter.getValue();
            int impressionsLimit = promo.getImpressionsLimit();
            // An impressions limit of -1 means unlimited. Otherwise impressions must stay below the
            // limit: with a limit of 3, 2 impressions pass and 3 do not.
            boolean isImpressionsCounter = impressions < impressionsLimit || impressionsLimit == -1;
            // Eligibility also depends on the promo's own rules, given the counter store, this
            // event and the OnDay counter.
            boolean isHandlersInTime = promo.canShow(counters, event, EventCounter.fromEvent(PromoEvent.OnDay));
            logger.debug(TAG, "for promo " + promo.getPromoName() + " isImpressionsCounter = " + isImpressionsCounter + " isHandlersInTime = " + isHandlersInTime);
            if (isHandlersInTime && isImpressionsCounter) {
                // The action runs later on the UI thread, so promoShowing is checked again there.
                // Another promo may have appeared between selection and showing.
                return Observable.just(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) {
                        if (promoShowing.get()) {
                            logger.verbose(getTag(), "can't show promo " + promo.getPromoName() + " , because other in front");
                        } else {
                            logger.verbose(getTag(), "going to show promo " + promo.getPromoName());
                            try {
                                // With an interceptor registered for the promo's type, the promo
                                // first receives the event name and then has its dispatcher
                                // wrapped by that interceptor before show.
                                if (interceptors.containsKey(promo.getPromoType())) {
                                    logger.debug(getTag(), "found interceptor for promo : " + promo.getPromoName());
                                    promo.onEvent(event.getName());
                                    promo.wrapDispatcher(interceptors.get(promo.getPromoType()));
                                } else {
                                    logger.debug(getTag(), "interceptor for promo : " + promo.getPromoName() + " not found");
                                }
                                promo.show(activity, impressionCounter);
                            } catch (RuntimeException e) {
                                // A failed show is logged and not rethrown. The flag is reset so
                                // later promos are not blocked.
                                logger.error(getTag(), " caught exception at promo showing");
                                logger.logThrowable(getTag(), e);
                                promoShowing.set(false);
                            }
                        }
                    }
                });
            }
        }
        return Observable.empty();
    }

    /**
     * Overwrites both the OnDay counter and the install-date counter with the same day count; it
     * does not add to them.
     */
    @Override
    public void onImpression(int days) {
        logger.debug(TAG, "onDayEvent days : " + days);
        counters
                .getCounter(PromoEvent.OnDay)
                .setValue(days);
        counters
                .getInstallDate()
                .setValue(days);
    }

    @Override
    public void onEventCounted(final EventCounter event) {
        // The deferred source builds a fresh one-item stream per subscription, and
        // showPromoWhenVisible subscribes to it only after an activity is resumed. So filtering,
        // counting and selection happen at that point, not when the event arrives.
        showPromoWhenVisible(Observable.defer(new Callable<Observable<EventCounter>>() {
            @Override
            public Observable<EventCounter> call() throws Exception {
                return Observable.just(event);
            }
        })
                .filter(
                        new Predicate<EventCounter>() {
                            @Override
                            public boolean test(EventCounter eventCounter) {
                                try {
                                    return promoFilter.apply(eventCounter.getName());
                                } catch (Exception e) {
                                    // A filter exception becomes unchecked and errors the stream.
                                    throw new RuntimeException(e);
                                }
                            }
                        })
                .flatMap(
                        new Function<EventCounter, Observable<Consumer<Activity>>>() {
                            @Override
                            public Observable<Consumer<Activity>> apply(EventCounter event) {
                                logger.debug(getTag(), "checking handlers");
                                // Counting and selection run on the single worker thread, keeping
                                // them serialized across events.
                                return findPromoToShow(event)
                                        .subscribeOn(workerScheduler);
                            }
                        })
        );
    }

}
