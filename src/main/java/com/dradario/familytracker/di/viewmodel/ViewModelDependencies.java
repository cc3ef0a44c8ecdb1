/*
 * Lists the nineteen outside objects the ViewModel component needs, from routing and repositories
 * to data sources, analytics, remote configuration and a Context, one getter each.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;

import analytics.core.Analyst;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.groups.data.repository.PlacesRepository;
import com.dradario.familytracker.geofencing2.GpsStatusChecker;
import com.dradario.familytracker.geofencing2.LocationPermissionHandler;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.business.map.data.local.datasource.LocationDebugLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.GroupLocationHistoryRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.photo.picker.ProfileProgressRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.util.promo.config.RemoteConfig;
import com.dradario.familytracker.map.factory.ScreenFactory;

/**
 * ViewModelComponentImpl calls these only from its adapter providers' get(), so each getter may
 * run many times, and any null return throws NullPointerException there.
 */
public interface ViewModelDependencies {
		ScreenRouter getAppRouter();
		PlacesRepository getSettingsStore();
		GroupsRepository getDataSource();
		Context getContext();
		ProfileLocationRepository getFeatureFlags();
		LocationPermissionHandler getLocalCache2();
		/**
		 * getLocalCache supplies the ProfileRepository while getLocalCache2 supplies the
		 * LocationPermissionHandler; different adapters read the two.
		 */
		ProfileRepository getLocalCache();
		/**
		 * The GroupLocationHistoryRepository comes from getRemoteConfig, and the RemoteConfig type
		 * from getNetwork.
		 */
		GroupLocationHistoryRepository getRemoteConfig();
		RemoteConfig getNetwork();
		UserProperties getUserInitialsFetcher();
		ProfileProgressRepository getUserDataStore();
		Analyst getAnalyst2();
		ProfileLocalRepository getUserDataRepository();
		ScreenFactory getNetworkMonitor();
		HistoryItemDataSource getSubscriptionStore();
		LocationHistoryRemoteDataSource getAnalyticsTracker();
		GpsStatusChecker getTimeSource();
		LocationDebugLocalDataSource getPendingItemsDataSource();
		/**
		 * Supplies the DAO read only by the geofencing debug use case.
		 */
		GeofencingDebugDao getUserSession();
}
