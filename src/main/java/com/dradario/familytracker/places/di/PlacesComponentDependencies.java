/*
 * Lists every object the places component takes from outside, each annotated non-null. The
 * component's builder requires one implementation, and the component's adapters call these methods
 * on each lookup, throwing NullPointerException if one returns null. The methods cover the Android
 * context, network state, remote config, profile and location data, place and group storage,
 * analytics, navigation and the geocoding source.
 */
package com.dradario.familytracker.places.di;

import android.content.Context;

import analytics.core.Analyst;

import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.data.repository.PlaceRepository;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.network.state.NetworkStateChecker;
import com.dradario.familytracker.feature.places.navigation.NavigationProvider;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import org.jetbrains.annotations.NotNull;

public interface PlacesComponentDependencies {

    @NotNull
    Context getContext();

    @NotNull
    NetworkStateChecker networkStateChecker();

    @NotNull
    RemoteConfig remoteConfig();

    @NotNull
    ProfileLocationRepository profileLocationRepository();

    @NotNull
    ProfileRepository profileRepository();

    @NotNull
    UserProperties userProperties();

    @NotNull
    PlacesLocalDataSource placesLocalDataSource();

    /**
     * Named as a remote data source but typed as PlaceRepository; it becomes the second input of
     * PlacesRepository.
     */
    @NotNull
    PlaceRepository placesRemoteDataSource();

    @NotNull
    GroupsRepository groupsRepository();

    @NotNull
    Analyst analyst();

    @NotNull
    ScreenNavigation flowRouter();

    @NotNull
    ScreenRouter appRouter();

    /**
     * Only passed through by the component's navigator() method and never fed into a factory.
     */
    @NotNull
    NavigatorRemover navigator();

    @NotNull
    NavigationProvider placesNavigation();

    @NotNull
    GoogleApiRemoteDataSource geocodingRemoteSource();
}
