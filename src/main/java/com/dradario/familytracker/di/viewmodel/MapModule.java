/*
 * Holds the construction recipes for the map feature's ViewModels, repositories, analytics and
 * marker helpers. Each method takes its dependencies as parameters and returns a newly built
 * object, and the factory classes beside it reach these methods through INSTANCE. Some helpers are
 * not injected but made here with new: mappers, text factories, an error handler and marker image
 * providers, all built from the Context passed in. The module has no field besides INSTANCE, so
 * its methods share no state and can be called in any order or repeatedly.
 */
package com.dradario.familytracker.di.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dradario.familytracker.groups.usecase.GetActiveGroupIdUseCase;
import com.dradario.familytracker.groups.usecase.GetGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.GetPlacesFromCacheUseCase;
import com.dradario.familytracker.groups.usecase.ObserveActiveGroupId;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersListUseCase;
import com.dradario.familytracker.groups.usecase.ObserveGroupMembersUseCase;
import com.dradario.familytracker.groups.usecase.ObservePlacesUseCase;
import com.dradario.familytracker.location.datasource.HistoryItemDataSource;
import com.dradario.familytracker.location.datasource.MapTypeLocalDataSource;
import com.dradario.familytracker.location.datasource.PrefMapTypeLocalDataSource;
import com.dradario.familytracker.business.map.data.remote.datasource.LocationHistoryRemoteDataSource;
import com.dradario.familytracker.business.map.data.repository.HistoryItemRepository;
import com.dradario.familytracker.business.map.data.repository.MapTypeRepository;
import com.dradario.familytracker.business.map.domain.usecase.ApplyLocationFeatureUseCase;
import com.dradario.familytracker.business.map.domain.usecase.CheckGpsStatusUseCase;
import com.dradario.familytracker.business.map.domain.usecase.FetchGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetHistoryItemsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetLastKnownLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoByIdUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.LocationPermissionUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveCurrentLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.UpdateTutorialStateUseCase;
import com.dradario.familytracker.profile.di.GetProfileFromCache;
import com.dradario.familytracker.profile.di.GetTutorialNavigationArgument;
import com.dradario.familytracker.profile.di.CompleteOnboarding;
import com.dradario.familytracker.profile.di.OnboardingPassedQuery;
import com.dradario.familytracker.profile.di.ProfileStreamProvider;
import com.dradario.familytracker.profile.di.UpdateProfileProgressUseCase;
import com.dradario.familytracker.purchases.usecase.ExceededHistoryDaysChecker;
import com.dradario.familytracker.purchases.usecase.PremiumCheckUseCase;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.common.business.usecase.GetUserInitialsUseCase;
import com.dradario.familytracker.error.DefaultErrorHandler;
import com.dradario.familytracker.analytics.history.HistoryAnalytics;
import com.dradario.familytracker.analytics.permission.PermissionAnalytics;
import com.dradario.familytracker.map.factory.ScreenFactory;
import com.dradario.familytracker.map.model2.MarkerModel;
import com.dradario.familytracker.feature.map.vm.AllowAccessLocationViewModel;
import com.dradario.familytracker.feature.map.vm.FriendsDialogViewModel;
import com.dradario.familytracker.feature.map.vm.HistoryViewModel;
import com.dradario.familytracker.feature.map.vm.MapViewModel;
import com.dradario.familytracker.marker.image.MarkerImageRegistry;
import com.dradario.familytracker.marker.image.PlaceMarkerImageProvider;
import com.dradario.familytracker.marker.image.ProvideAvatarMarkerImage;
import com.dradario.familytracker.marker.image.ProvideTextAvatarMarkerImage;
import com.dradario.familytracker.marker.image.UserMarkerImageProvider;
import com.dradario.familytracker.presentation.mapper.FriendMapper;
import com.dradario.familytracker.presentation.mapper.MapperChain;
import com.dradario.familytracker.presentation.mapper.PlaceMapper;
import com.dradario.familytracker.presentation.mapper.UserMapper;
import com.dradario.familytracker.presentation.mapper.group.GroupMembersMapper;
import com.dradario.familytracker.presentation.mapper.history.HistoryMapper;
import com.dradario.familytracker.presentation.mapper.history.HistoryTextFactory;
import com.dradario.familytracker.util.promo.config.RemoteConfig;

import analytics.core.Analyst;

public final class MapModule {
	/**
	 * The single shared instance. The private constructor below prevents any other from being
	 * created, and the factory classes call the provide methods only through this field.
	 */
	public static final MapModule INSTANCE = new MapModule();

	private MapModule() {
	}

	/**
	 * The Context and the initials use case go only into a new GroupMembersMapper;
	 * FriendsDialogViewModel receives the mapper, so a change to either value reaches the dialog
	 * only through that mapper.
	 */
	public final ViewModel provideGroupMembersViewModel(Context context,
																 ScreenRouter appRouter,
																 ScreenFactory mapNavigationProvider,
																 ObserveGroupMembersUseCase observeGroupMembersUseCase,
																 GetUserInitialsUseCase initialsUseCase,
																 HistoryAnalytics mapAnalytics) {
		return new FriendsDialogViewModel(
			appRouter,
			mapNavigationProvider,
			new GroupMembersMapper(context, initialsUseCase),
			observeGroupMembersUseCase,
			mapAnalytics);
	}

	/**
	 * The parameter order here differs from the HistoryViewModel constructor order. The initials
	 * and group-members use cases swap places, and isExceededHistory moves ahead of the
	 * active-group, places, last-location and premium arguments. Edits must follow the constructor
	 * call below, not this signature.
	 */
	public final ViewModel provideHistoryViewModel(GetProfileFromCache getProfileFromCache,
														GetUserInitialsUseCase getUserInitialsUseCase,
														GetGroupMembersUseCase getGroupMembersUseCase,
														GetHistoryItemsUseCase getHistoryItems,
														GetActiveGroupIdUseCase getActiveGroupId,
														PremiumCheckUseCase checkIsPremiumUseCase,
														GetPlacesFromCacheUseCase getPlacesFromCacheUseCase,
														GetLastKnownLocationUseCase getLastKnownLocationUseCase,
														ExceededHistoryDaysChecker isExceededHistory,
														ScreenRouter appRouter,
														ScreenFactory navigationProvider,
														RemoteConfig remoteConfig,
														Context context,
														HistoryAnalytics mapAnalytics) {
		// HistoryTextFactory and HistoryMapper are each built from the same Context, and a new
		// DefaultErrorHandler is created for every call, so none of these three objects is shared
		// between HistoryViewModel instances.
		return new HistoryViewModel(
			getProfileFromCache,
			getGroupMembersUseCase,
			getUserInitialsUseCase,
			getHistoryItems,
			isExceededHistory,
			getActiveGroupId,
			getPlacesFromCacheUseCase,
			getLastKnownLocationUseCase,
			checkIsPremiumUseCase,
			remoteConfig,
			new HistoryTextFactory(context),
			new HistoryMapper(context),
			appRouter,
			navigationProvider,
			new DefaultErrorHandler(),
			mapAnalytics);
	}

	/**
	 * A plain pass-through: all eight arguments reach AllowAccessLocationViewModel in the order
	 * they arrive, so this signature and the constructor call must be kept in step.
	 */
	public final ViewModel provideAccessLocationViewModel(CompleteOnboarding markAllowAccessLocationAsAShownUseCase,
																	 ApplyLocationFeatureUseCase startLocationUpdateUseCase,
																	 LocationPermissionUseCase observeLocationPermissionResultUseCase,
																	 GetTutorialNavigationArgument getTutorialNavigationArgumentUseCase,
																	 ScreenFactory navigationProvider,
																	 RemoteConfig remoteConfig,
																	 ScreenRouter appRouter,
																	 PermissionAnalytics accessLocationAnalytics) {
		return new AllowAccessLocationViewModel(
			markAllowAccessLocationAsAShownUseCase,
			startLocationUpdateUseCase,
			observeLocationPermissionResultUseCase,
			getTutorialNavigationArgumentUseCase,
			navigationProvider,
			remoteConfig,
			appRouter,
			accessLocationAnalytics);
	}

	/**
	 * Takes 25 dependencies, and the Context is used only to build the avatar marker image
	 * provider. The argument order differs from the MapViewModel constructor: getGroupLocations
	 * and getCurrentGroupId move forward, and updateMapTypeUseCase and getMapTypeUseCase swap
	 * places. Match the arguments to the constructor call by type, not by position in this
	 * signature.
	 */
	public final ViewModel provideMapViewModel(ScreenRouter router,
											ObservePlacesUseCase observePlacesUseCase,
											MapperChain<MarkerModel> markerMapperManager,
											MarkerImageRegistry markerImageProviderManager,
											ObserveCurrentLocationUseCase observeCurrentLocationUseCase,
											ApplyLocationFeatureUseCase locationUpdateUseCase,
											ProfileStreamProvider observeProfileUseCase,
											UpdateGroupLocationsUseCase updateGroupLocationsUseCase,
											GroupLocationsUseCase observeGroupLocationsUseCase,
											ObserveActiveGroupId observeActiveGroupIdUseCase,
											UpdateTutorialStateUseCase updateTutorialStateUseCase,
											GetMapInfoCountUseCase getMapTypeUseCase,
											GetMapInfoByIdUseCase updateMapTypeUseCase,
											ScreenFactory mapNavigationProvider,
											ObserveGroupMembersListUseCase observeGroupMembersUseCase,
											GetUserInitialsUseCase getUserInitialsUseCase,
											CheckGpsStatusUseCase ensureGpsEnabledUseCase,
											OnboardingPassedQuery shouldCheckGpsEnabledUseCase,
											UpdateProfileProgressUseCase setShouldCheckGpsEnabledUseCase,
											FetchGroupLocationsUseCase getGroupLocations,
											GetActiveGroupIdUseCase getCurrentGroupId,
											RemoteConfig remoteConfig,
											Context context,
											HistoryAnalytics mapAnalytics,
											UserProperties userPropertiesDataSource) {
		// The UserMarkerImageProvider built here wraps ProvideAvatarMarkerImage. The one
		// registered in provideMarkerImageProviderManager wraps ProvideTextAvatarMarkerImage, so
		// the ViewModel holds a user image provider that is separate from the one inside
		// markerImageProviderManager.
		return new MapViewModel(
			router,
			observePlacesUseCase,
			markerMapperManager,
			markerImageProviderManager,
			observeCurrentLocationUseCase,
			locationUpdateUseCase,
			observeProfileUseCase,
			updateGroupLocationsUseCase,
			observeGroupLocationsUseCase,
			getGroupLocations,
			observeActiveGroupIdUseCase,
			getCurrentGroupId,
			updateTutorialStateUseCase,
			mapNavigationProvider,
			updateMapTypeUseCase,
			getMapTypeUseCase,
			observeGroupMembersUseCase,
			getUserInitialsUseCase,
			ensureGpsEnabledUseCase,
			shouldCheckGpsEnabledUseCase,
			setShouldCheckGpsEnabledUseCase,
			remoteConfig,
			new UserMarkerImageProvider(context, new ProvideAvatarMarkerImage(context)),
			mapAnalytics,
			userPropertiesDataSource);
	}

	/**
	 * Map type storage is backed by a PrefMapTypeLocalDataSource built from the Context. Callers
	 * receive it only as a MapTypeLocalDataSource.
	 */
	public final MapTypeLocalDataSource provideMapTypeLocalDataSource(Context context) {
		return new PrefMapTypeLocalDataSource(context);
	}

	/**
	 * The parameters arrive local first, but the HistoryItemRepository constructor call below
	 * passes remoteDataSource first.
	 */
	public final HistoryItemRepository provideMapRepository(HistoryItemDataSource localDataSource,
																						 LocationHistoryRemoteDataSource remoteDataSource) {
		return new HistoryItemRepository(remoteDataSource, localDataSource);
	}

	/**
	 * Wraps whatever MapTypeLocalDataSource it is given; provideMapTypeLocalDataSource returns one
	 * suitable as this argument.
	 */
	public final MapTypeRepository provideMapTypeRepository(final MapTypeLocalDataSource mapTypeLocalDataSource) {
		return new MapTypeRepository(mapTypeLocalDataSource);
	}

	/**
	 * Each call wraps the given Analyst in a new PermissionAnalytics. provideMapAnalytics does the
	 * same for HistoryAnalytics, so both analytics objects can be built around one Analyst.
	 */
	public final PermissionAnalytics provideAccessLocationAnalytics(Analyst analyst) {
		return new PermissionAnalytics(analyst);
	}

	/**
	 * PlaceMapper, UserMapper and FriendMapper are added to a new chain in that order. The user
	 * and friend mappers share the same initials use case instance.
	 */
	public final MapperChain<MarkerModel> provideMarkerMapperManager(GetUserInitialsUseCase userInitialsUseCase) {
		MapperChain<MarkerModel> chain = new MapperChain<>();
		chain.addMapper(new PlaceMapper());
		chain.addMapper(new UserMapper(userInitialsUseCase));
		chain.addMapper(new FriendMapper(userInitialsUseCase));
		return chain;
	}

	public final HistoryAnalytics provideMapAnalytics(Analyst analyst) {
		return new HistoryAnalytics(analyst);
	}

	/**
	 * Registers a place image provider and a user image provider, both built from the same
	 * Context. The user provider here wraps ProvideTextAvatarMarkerImage, unlike the one created
	 * in provideMapViewModel.
	 */
	public final MarkerImageRegistry provideMarkerImageProviderManager(Context context) {
		MarkerImageRegistry registry = new MarkerImageRegistry();
		registry.register(new PlaceMarkerImageProvider(context));
		registry.register(new UserMarkerImageProvider(context, new ProvideTextAvatarMarkerImage(context)));
		return registry;
	}
}
