/*
 * Declares the app-wide dependency graph. A Builder takes the App, an AppModule2 and an
 * AnalyticsModule and builds it. The graph then hands out a builder for the per-activity
 * RootComponent. It also offers one accessor for each location, geofence, push and group-location
 * collaborator that code outside an activity needs.
 */
package com.dradario.familytracker.di;

import com.dradario.familytracker.App;
import com.dradario.familytracker.analytics.GeofenceAnalytics;
import com.dradario.familytracker.analytics.PushAnalytics;
import com.dradario.familytracker.business.map.domain.usecase.GetTheFreshestProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.NotifyPlaceBorderCrossedUseCase;
import com.dradario.familytracker.business.map.domain.usecase.SendProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.common.business.usecase.GetSavedValueUseCase;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.di2.AnalyticsModule;
import com.dradario.familytracker.di2.AppModule2;
import com.dradario.familytracker.location.GetPlacesForLocationsUseCase;
import com.dradario.familytracker.location.mapper.ProfileLocationMapper;
import com.dradario.familytracker.profile.di.SubscribeToPushNotificationsUseCase;

/**
 * The application's object graph (DaggerAppComponent). Activities reach theirs through
 * rootComponentBuilder(); the workers, receivers and the push service, which have no component of
 * their own, ask it for what they use through AppComponentProvider.
 */
public interface AppComponent {

    /**
     * Returns a RootComponent.Builder, which must be given the RootActivity before its build call
     * yields that activity's graph.
     */
    RootComponent.Builder rootComponentBuilder();

    SendProfileLocationUseCase sendProfileLocationUseCase();

    GetPlacesForLocationsUseCase getPlacesForLocationsUseCase();

    ProfileLocationMapper profileLocationMapper();

    GetTheFreshestProfileLocationUseCase getTheFreshestProfileLocationUseCase();

    /** The smallest displacement the splash cached from the location feature config. */
    GetSavedValueUseCase getSmallestDisplacementFromCacheUseCase();

    GeofencingDebugDao geofencingDebugDao();

    /**
     * Sits beside the geofencing debug DAO and the border-crossing use case, so geofence handling
     * can reach its logging and analytics from this graph alone.
     */
    GeofenceAnalytics geofencingAnalytics();

    NotifyPlaceBorderCrossedUseCase notifyPlaceBorderCrossedUseCase();

    /**
     * Push analytics and the push subscription use case are exposed together for the push service,
     * which has no component of its own.
     */
    PushAnalytics pushAnalytics();

    SubscribeToPushNotificationsUseCase subscribeToPushNotificationsUseCase();

    UpdateGroupLocationsUseCase updateGroupLocationsUseCase();

    /**
     * Each setter returns the builder, so the three inputs chain before build creates the graph.
     */
    interface Builder {

        Builder application(App application);

        Builder appModule(AppModule2 appModule);

        Builder analyticsModule(AnalyticsModule analyticsModule);

        /**
         * Ends the chain; the accessors above can only be called on the component this returns.
         */
        AppComponent build();
    }
}
