/*
 * Contract for the shared services the rest of the code pulls from one place: Android context,
 * analytics sink, logger, device type, promo orientation, an observable of activity events, user
 * activity storage, an activity tracker, a resource cache, cross-promo access, an
 * Activity-to-Boolean filter, and a function from a set of PurchaseEntry to an Observable of
 * string sets.
 */
package com.dradario.custompromos.sdk;

import android.app.Activity;
import android.content.Context;

import com.dradario.custompromos.ConfigManager;
import com.dradario.custompromos.Storage;
import com.dradario.custompromos.analytics.AnalyticsSink;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.cache.Cache;
import com.dradario.custompromos.lifecycle.ActivityEvent;
import com.dradario.custompromos.purchases.PurchaseEntry;
import com.dradario.custompromos.session.UserActivityDatabase;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.Set;

import promo.crosspromo.CrossPromo;

public interface AppComponent {

    Context getContext();

    AnalyticsSink getAnalytics();

    Logger getLogger();

    ConfigManager.DeviceType getDeviceType();

    ConfigManager.Orientation getPromoOrientation();

    Function<Set<PurchaseEntry>, Observable<Set<String>>> getPurchasedProvider();

    Observable<ActivityEvent> getActivityStates();

    UserActivityDatabase getUserActivityDatabase();

    Storage getActivityTracker();

    Function<Activity, Boolean> getPromoActivityFilter();

    Cache getPromoResources();

    CrossPromo getCrossPromo();

}
