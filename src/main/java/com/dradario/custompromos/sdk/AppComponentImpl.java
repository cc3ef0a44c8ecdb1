/*
 * Immutable holder of the services passed to its constructor, plus three it builds itself: an
 * AppInfoProvider activity tracker, a GsonDiskCache for promo resources and a BehaviorSubject of
 * activity events. The caller's activity observable is subscribed once, at construction, and
 * relayed into that subject, so anyone calling getActivityStates later still receives the latest
 * event followed by new ones. Device type comes from the constructor unless it is null, in which
 * case a tablet resource flag decides it.
 */
package com.dradario.custompromos.sdk;

import android.app.Activity;
import android.content.Context;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.R;
import com.dradario.custompromos.Storage;
import com.dradario.custompromos.analytics.AnalyticsSink;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.impl.AppInfoProvider;
import com.dradario.custompromos.cache.Cache;
import com.dradario.custompromos.cache.GsonDiskCache;
import com.dradario.custompromos.lifecycle.ActivityEvent;
import com.dradario.custompromos.purchases.PurchaseEntry;
import com.dradario.custompromos.session.UserActivityDatabase;
import com.dradario.custompromos.storage.ObservableAdapter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Set;

import promo.crosspromo.CrossPromo;

public final class AppComponentImpl implements AppComponent {

    private final Context context;
    private final AnalyticsSink analytics;
    private final Logger logger;
    private final ConfigManager.Orientation promoOrientation;
    private final Storage activityTracker;
    private final ConfigManager.DeviceType deviceType;

    private final Function<Set<PurchaseEntry>, Observable<Set<String>>> purchasedProvider;
    private final Function<Activity, Boolean> promoActivityFilter;
    private final UserActivityDatabase userActivityDatabase;
    private final CrossPromo crossPromo;

    private final Cache promoResources;

    /**
     * Relay for activity events; being a BehaviorSubject, it replays the most recent event to each
     * new subscriber.
     */
    private final io.reactivex.subjects.BehaviorSubject<ActivityEvent> activityStates;

    public AppComponentImpl(
            Context context,
            AnalyticsSink analytics,
            Logger logger,
            ConfigManager.Orientation promoOrientation,
            ConfigManager.DeviceType deviceType,
            Observable<ActivityEvent> activityListenerObservable,
            Function<Set<PurchaseEntry>, Observable<Set<String>>> purchasedProvider,
            Function<Activity, Boolean> promoActivityFilter,
            UserActivityDatabase userActivityDatabase,
            CrossPromo crossPromo
    ) {
        this.context = context;
        this.analytics = analytics;
        this.logger = logger;
        this.promoOrientation = promoOrientation;
        this.deviceType = deviceType;
        this.purchasedProvider = purchasedProvider;
        this.promoActivityFilter = promoActivityFilter;
        this.userActivityDatabase = userActivityDatabase;
        this.crossPromo = crossPromo;
        // These lines read context and logger through the getters, so the field assignments above
        // must come first or the getters would return null.
        activityTracker = new AppInfoProvider(getContext());

        promoResources = new GsonDiskCache(getContext(), getLogger());

        // The subject must exist before the subscription below, since events from the caller's
        // observable are forwarded into it.
        activityStates = io.reactivex.subjects.BehaviorSubject.create();
        //mirror observation from user
        activityListenerObservable.subscribe(ObservableAdapter.adapt(activityStates));
    }

    /**
     * Decided by the promo_is_tablet boolean resource: true gives TABLET and false gives PHONE;
     * the value is recomputed on every call rather than stored.
     */
    private ConfigManager.DeviceType resolveDeviceType() {
        return getContext().getResources().getBoolean(R.bool.promo_is_tablet) ? ConfigManager.DeviceType.TABLET :
                ConfigManager.DeviceType.PHONE;
    }

    @Override
    public ConfigManager.DeviceType getDeviceType() {
        // A null device type from the constructor means it is detected from resources.
        if (deviceType == null) {
            return resolveDeviceType();
        }
        return deviceType;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public AnalyticsSink getAnalytics() {
        return analytics;
    }

    @Override
    public ConfigManager.Orientation getPromoOrientation() {
        return promoOrientation;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Function<Set<PurchaseEntry>, Observable<Set<String>>> getPurchasedProvider() {
        return purchasedProvider;
    }

    @Override
    public Observable<ActivityEvent> getActivityStates() {
        // hide() exposes only the Observable side, so callers cannot cast back to the subject and
        // push events of their own.
        return activityStates.hide();
    }

    @Override
    public UserActivityDatabase getUserActivityDatabase() {
        return userActivityDatabase;
    }

    @Override
    public Storage getActivityTracker() {
        return activityTracker;
    }

    @Override
    public Function<Activity, Boolean> getPromoActivityFilter() {
        return promoActivityFilter;
    }

    @Override
    public Cache getPromoResources() {
        return promoResources;
    }

    @Override
    public CrossPromo getCrossPromo() {
        return crossPromo;
    }
}
