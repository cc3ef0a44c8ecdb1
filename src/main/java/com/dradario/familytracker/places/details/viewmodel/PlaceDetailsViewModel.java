package com.dradario.familytracker.places.details.viewmodel;

import com.dradario.familytracker.business.groups.domain.model.PlaceArgs;
import com.dradario.familytracker.groups.usecase.CreatePlaceUseCase;
import com.dradario.familytracker.groups.usecase.GetPlaceUseCase;
import com.dradario.familytracker.groups.usecase.UpdatePlaceUseCase;
import com.dradario.familytracker.map.model.PlaceAddressDescription;
import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeAddressUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GeocodeLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetMapInfoCountUseCase;
import com.dradario.familytracker.business.map.domain.usecase.GetPlacePredictionsUseCase;
import com.dradario.familytracker.business.map.domain.usecase.ObserveProfileLocationUseCase;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.system.EmptyStringKt;
import com.dradario.familytracker.places.placelist.error.PlaceErrorHandler;
import com.dradario.familytracker.error.TrackerError;
import com.dradario.familytracker.ui.viewmodel.LoadingViewModel;
import com.dradario.familytracker.places.analytics.PlaceEventLogger;
import com.dradario.familytracker.resources.places.DetailsCurrentScreenState;
import com.dradario.familytracker.resources.places.DetailsInitialState;
import com.dradario.familytracker.resources.places.PlaceArgsKt;
import com.dradario.familytracker.resources.places.PlacePrediction;
import com.dradario.familytracker.places.navigation.DetailsNavigationArgument;
import com.dradario.familytracker.map.util.MapMarkers;
import com.google.android.gms.maps.model.LatLng;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.Observables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@Metadata(d1 = {"\0\u00c2\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0010\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b\u000f\n\u0002\u0010\u0003\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B]\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u0012\u0006\u0010\f\u001a\u00020\r\u0012\u0006\u0010\u000e\u001a\u00020\u000f\u0012\u0006\u0010\u0010\u001a\u00020\u0011\u0012\u0006\u0010\u0012\u001a\u00020\u0013\u0012\u0006\u0010\u0014\u001a\u00020\u0015\u0012\u0006\u0010\u0016\u001a\u00020\u0017\u00a2\u0006\u0002\u0010\u0018J\u0014\u0010d\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020#0\"0!H\u0002J\u000e\u0010e\u001a\b\u0012\u0004\u0012\u00020)0!H\u0002J\u000e\u0010f\u001a\b\u0012\u0004\u0012\u00020\u001b0!H\u0002J\u000e\u0010g\u001a\b\u0012\u0004\u0012\u00020)0!H\u0002J\u000e\u0010h\u001a\b\u0012\u0004\u0012\u00020.0!H\u0002J\u000e\u0010i\u001a\b\u0012\u0004\u0012\u00020)0!H\u0002J\u000e\u0010j\u001a\b\u0012\u0004\u0012\u00020R0!H\u0002J\u000e\u0010k\u001a\b\u0012\u0004\u0012\u00020'0!H\u0002J\u000e\u0010l\u001a\b\u0012\u0004\u0012\u00020_0!H\u0002J\u0006\u0010m\u001a\u00020'J\u000e\u0010n\u001a\u00020'2\u0006\u0010/\u001a\u00020oJ\u0016\u0010p\u001a\b\u0012\u0004\u0012\u00020.0q2\u0006\u0010r\u001a\u000209H\u0002R\u0014\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u001fR \u0010 \u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020#0\"0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010%R\u0014\u0010&\u001a\b\u0012\u0004\u0012\u00020'0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010(\u001a\b\u0012\u0004\u0012\u00020)0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b*\u0010%R\u001a\u0010+\u001a\b\u0012\u0004\u0012\u00020'0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b,\u0010\u001fR\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010-\u001a\u00020.X\u0082.\u00a2\u0006\u0002\n\0R\u0014\u0010/\u001a\b\u0012\u0004\u0012\u0002000\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u00101\u001a\b\u0012\u0004\u0012\u0002000!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b2\u0010%R\u000e\u0010\u0014\u001a\u00020\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u00103\u001a\b\u0012\u0004\u0012\u00020)0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u00104\u001a\b\u0012\u0004\u0012\u00020)0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b5\u0010\u001fR\u001a\u00106\u001a\b\u0012\u0004\u0012\u00020\u001b0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b7\u0010%R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u00108\u001a\b\u0012\u0004\u0012\u0002090\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010:\u001a\b\u0012\u0004\u0012\u0002090\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b;\u0010\u001fR\u001a\u0010<\u001a\b\u0012\u0004\u0012\u00020)0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b=\u0010%R\u001a\u0010>\u001a\b\u0012\u0004\u0012\u00020.0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b?\u0010%R\u0014\u0010@\u001a\b\u0012\u0004\u0012\u00020A0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010B\u001a\b\u0012\u0004\u0012\u00020A0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bC\u0010%R\u001c\u0010D\u001a\u0004\u0018\u00010)X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bE\u0010F\"\u0004\bG\u0010HR\u0014\u0010I\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010J\u001a\b\u0012\u0004\u0012\u00020\u001b0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bK\u0010\u001fR\u001a\u0010L\u001a\b\u0012\u0004\u0012\u00020)0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bM\u0010%R\u0014\u0010N\u001a\b\u0012\u0004\u0012\u00020'0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010O\u001a\b\u0012\u0004\u0012\u00020'0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bP\u0010\u001fR\u001a\u0010Q\u001a\b\u0012\u0004\u0012\u00020R0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bS\u0010%R\u000e\u0010T\u001a\u000209X\u0082.\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010U\u001a\b\u0012\u0004\u0012\u00020'0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010V\u001a\b\u0012\u0004\u0012\u00020'0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bW\u0010\u001fR\u0014\u0010X\u001a\b\u0012\u0004\u0012\u00020Y0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010Z\u001a\b\u0012\u0004\u0012\u00020Y0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b[\u0010\u001fR\u001a\u0010\\\u001a\b\u0012\u0004\u0012\u00020'0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\b]\u0010%R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010^\u001a\b\u0012\u0004\u0012\u00020_0\u001aX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010`\u001a\b\u0012\u0004\u0012\u00020_0\u001dX\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\ba\u0010\u001fR\u001a\u0010b\u001a\b\u0012\u0004\u0012\u00020_0!X\u0080\u0004\u00a2\u0006\b\n\0\u001a\u0004\bc\u0010%\u00a8\u0006s"}, d2 = {"Lcom/dradario/familytracker/featrue/places/details/vm/PlaceDetailsViewModel;",
        "Lcom/dradario/familytracker/common/ui/viewmodel/BaseViewModel;", "getCurrentLocation",
        "Lcom/dradario/familytracker/business/map/domain/usecase/GetCurrentLocationUseCase;", "getPlaceById",
        "Lcom/dradario/familytracker/business/groups/domain/usecase/GetPlaceByIdUseCase;", "createPlace",
        "Lcom/dradario/familytracker/business/groups/domain/usecase/CreatePlaceUseCase;", "updatePlace",
        "Lcom/dradario/familytracker/business/groups/domain/usecase/UpdatePlaceUseCase;", "geocodeAddressName",
        "Lcom/dradario/familytracker/business/map/domain/usecase/GetGeocodedAddressNameUseCase;", "getPlacePredictions",
        "Lcom/dradario/familytracker/business/map/domain/usecase/GetPlacePredictionsUseCase;", "geocodeLocation",
        "Lcom/dradario/familytracker/business/map/domain/usecase/GetGeocodedLocationUseCase;", "getMapType",
        "Lcom/dradario/familytracker/business/map/domain/usecase/GetMapTypeUseCase;", "flowRouter",
        "Lcom/dradario/familytracker/common/navigation/FlowRouter;", "errorHandler",
        "Lcom/dradario/familytracker/common/ui/error/ErrorHandler;", "placesAnalytics",
        "Lcom/dradario/familytracker/featrue/places/analytics/PlacesAnalytics;",
        "(Lcom/dradario/familytracker/business/map/domain/usecase/GetCurrentLocationUseCase;Lcom/dradario/familytracker/business/groups/domain/usecase/GetPlaceByIdUseCase;Lcom/dradario/familytracker/business/groups/domain/usecase/CreatePlaceUseCase;Lcom/dradario/familytracker/business/groups/domain/usecase/UpdatePlaceUseCase;Lcom/dradario/familytracker/business/map/domain/usecase/GetGeocodedAddressNameUseCase;Lcom/dradario/familytracker/business/map/domain/usecase/GetPlacePredictionsUseCase;Lcom/dradario/familytracker/business/map/domain/usecase/GetGeocodedLocationUseCase;Lcom/dradario/familytracker/business/map/domain/usecase/GetMapTypeUseCase;Lcom/dradario/familytracker/common/navigation/FlowRouter;Lcom/dradario/familytracker/common/ui/error/ErrorHandler;Lcom/dradario/familytracker/featrue/places/analytics/PlacesAnalytics;)V",
        "addressPredictions", "Lcom/jakewharton/rxrelay2/Relay;", "", "addressPredictionsInput",
        "Lio/reactivex/functions/Consumer;", "getAddressPredictionsInput$feature_places_release",
        "()Lio/reactivex/functions/Consumer;", "addressPredictionsState", "Lio/reactivex/Observable;", "",
        "Lcom/dradario/familytracker/featrue/places/details/model/PredictionsModel;",
        "getAddressPredictionsState$feature_places_release", "()Lio/reactivex/Observable;", "centerProfile", "",
        "centerProfileEvent", "Lcom/google/android/gms/maps/model/LatLng;",
        "getCenterProfileEvent$feature_places_release", "centerProfileInput",
        "getCenterProfileInput$feature_places_release", "detailsInitialState",
        "Lcom/dradario/familytracker/featrue/places/details/model/DetailsInitialState;", "error",
        "Lcom/dradario/familytracker/common/ui/error/TrackerError;", "errorEvent",
        "getErrorEvent$feature_places_release", "geocodedAddressName", "geocodedAddressNameInput",
        "getGeocodedAddressNameInput$feature_places_release", "geocodedAddressNameState",
        "getGeocodedAddressNameState$feature_places_release", "initial",
        "Lcom/dradario/familytracker/featrue/places/navigation/DetailsNavigationArgument;", "initialInput",
        "getInitialInput$feature_places_release", "initialLocationState",
        "getInitialLocationState$feature_places_release", "initialState", "getInitialState$feature_places_release",
        "isAddressLoading", "", "isAddressLoadingState", "isAddressLoadingState$feature_places_release", "location",
        "getLocation$feature_places_release", "()Lcom/google/android/gms/maps/model/LatLng;",
        "setLocation$feature_places_release", "(Lcom/google/android/gms/maps/model/LatLng;)V", "locationViaAddress",
        "locationViaAddressInput", "getLocationViaAddressInput$feature_places_release", "locationViaAddressState",
        "getLocationViaAddressState$feature_places_release", "mapReady", "mapReadyInput",
        "getMapReadyInput$feature_places_release", "mapTypeState", "", "getMapTypeState$feature_places_release",
        "navigationArgument", "retry", "retryInput", "getRetryInput$feature_places_release", "save",
        "Lcom/dradario/familytracker/featrue/places/details/model/DetailsCurrentScreenState;", "saveInput",
        "getSaveInput$feature_places_release", "saveState", "getSaveState$feature_places_release", "updateRadius", "",
        "updateRadiusInput", "getUpdateRadiusInput$feature_places_release", "updateRadiusState",
        "getUpdateRadiusState$feature_places_release", "createAddressPredictionsState", "createCenterProfileEvent",
        "createGeocodedAddressName", "createInitialLocationState", "createInitialState",
        "createLocationViaAddressState", "createMapTypeState", "createSaveState", "createUpdateRadiusState",
        "onBackPressed", "onNoNetworkError", "", "updateInitialState", "Lio/reactivex/Single;", "argument",
        "feature-places_release"}, mv = {1, 1, 16})
public final class PlaceDetailsViewModel extends LoadingViewModel {
    private final ObserveProfileLocationUseCase getCurrentLocationUseCase;
    private final GetPlaceUseCase getPlaceByIdUseCase;
    private final CreatePlaceUseCase createPlaceUseCase;
    private final UpdatePlaceUseCase updatePlaceUseCase;
    private final GeocodeLocationUseCase geocodeAddressNameUseCase;
    private final GetPlacePredictionsUseCase getPlacePredictionsUseCase;
    private final GeocodeAddressUseCase geocodeLocationUseCase;
    private final GetMapInfoCountUseCase getMapTypeUseCase;
    private final ScreenNavigation flowRouter;
    private final PlaceErrorHandler errorHandler;
    private final PlaceEventLogger placesAnalytics;
    private final Relay<String> addressPredictions;
    private final Consumer<String> addressPredictionsInput;
    private final Observable<List<PlacePrediction>> addressPredictionsState;
    private final Observable<LatLng> centerProfileEvent;
    private final Relay<Unit> centerProfileRelay;
    private final Consumer<Unit> centerProfileInput;
    private DetailsInitialState detailsInitialState;
    private final Observable<TrackerError> errorEvent;
    private final Relay<TrackerError> errorRelay;
    private final Relay<LatLng> geocodedAddressNameRelay;
    private final Consumer<LatLng> geocodedAddressNameInput;
    private final Observable<String> geocodedAddressNameState;
    private final Observable<DetailsInitialState> initialState;
    private final Consumer<DetailsNavigationArgument> initialInput;
    private final Relay<DetailsNavigationArgument> initialRelay;
    private final Observable<LatLng> initialLocationState;
    private LatLng location;
    private final Relay<String> locationViaAddressRelay;
    private final Consumer<String> locationViaAddressInput;
    private final Observable<LatLng> locationViaAddressState;
    private final Consumer<Unit> mapReadyInput;
    private final Relay<Unit> mapReadyRelay;
    private final Observable<Integer> mapTypeState;
    private DetailsNavigationArgument navigationArgument;
    private final Relay<Unit> retryRelay;
    private final Consumer<Unit> retryInput;
    private final Relay<DetailsCurrentScreenState> saveRelay;
    private final Consumer<DetailsCurrentScreenState> saveInput;
    private final Observable<Unit> saveState;
    private final Observable<Float> updateRadiusState;
    private final Relay<Float> updateRadiusRelay;
    private final Consumer<Float> updateRadiusInput;
    private final Observable<Boolean> isAddressLoadingState;
    private final Relay<Boolean> addressLoading;


    private final Observable<LatLng> createInitialLocationState() {
        Observables observables = Observables.INSTANCE;
        Observable<ProfileLocation> currentLocation = getCurrentLocationUseCase.invoke().toObservable();
        Intrinsics.checkExpressionValueIsNotNull(currentLocation, "getCurrentLocation().toObservable()");
        // A saved place opens where it is (the user's location is not needed for it); a new one where
        // the user is, once that is known.
        Observable initialLocation = observables.combineLatest(mapReadyRelay, initialState).take(1)
                .flatMap(pair -> pair.getSecond().getLatLng() != null ? Observable.just(pair.getSecond().getLatLng())
                        : currentLocation.map(current -> new LatLng(current.getLatitude(), current.getLongitude())))
                .onErrorResumeNext(Observable.empty());
        Intrinsics.checkExpressionValueIsNotNull(initialLocation, "Observables\n            \u2026.longitude)\n            }");
        return initialLocation;
    }


    private final Observable<Float> createUpdateRadiusState() {
        Observable<Float> throttledRadius = updateRadiusRelay.debounce(200L, TimeUnit.MILLISECONDS);
        Intrinsics.checkExpressionValueIsNotNull(throttledRadius, "updateRadius\n           \u2026E, TimeUnit.MILLISECONDS)");
        return throttledRadius;
    }


    public final void setLocation(LatLng location) {
        this.location = location;
    }


    public final void handleError(Throwable error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        placesAnalytics.onError(error);
    }


    private final Observable<Unit> createSaveState() {
        Observable saveResult = saveRelay.switchMapSingle(new Function() {
            @Override
            public Object apply(Object currentState) {
                return apply((DetailsCurrentScreenState) currentState);
            }


            public final Single apply(DetailsCurrentScreenState currentState) {
                Intrinsics.checkParameterIsNotNull(currentState, "currentState");
                Completable completable = Single.fromCallable(() -> detailsInitialState).flatMapCompletable(new Function() {
                    @Override
                    public Object apply(Object initial) {
                        return apply((DetailsInitialState) initial);
                    }


                    public final CompletableSource apply(DetailsInitialState it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");

                        DetailsCurrentScreenState state = currentState;
                        Intrinsics.checkExpressionValueIsNotNull(state, "currentState");
                        final PlaceArgs placeArgs = PlaceArgsKt.toPlaceArgs(state, it.getPlaceType());
                        if (it.getId() != null) {
                            return updatePlaceUseCase.invoke(it.getId(), placeArgs);
                        } else {
                            return createPlaceUseCase.invoke(placeArgs);
                        }
                    }
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        setLoading(true);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        setLoading(false);
                    }
                });
                Intrinsics.checkExpressionValueIsNotNull(completable, "Single.just(detailsIniti\u2026ror { isLoading = false }");
                // Errors are reported to the error stream; the retry input drives re-subscription.
                Completable handledCompletable = completable.doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        errorRelay.accept(errorHandler.handle(error));
                    }
                }).retryWhen(errors -> {
                    return errorHandler.retryOn(errors, retryRelay);
                });
                Intrinsics.checkExpressionValueIsNotNull(handledCompletable, "this\n        .doOnError \u2026}\n            }\n        }");
                return handledCompletable.doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        setLoading(false);
                        placesAnalytics.onAddPlaceCompleted(detailsInitialState.getPlaceType(), navigationArgument.getPlacement());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        flowRouter.goBack();
                    }
                }).toSingleDefault(Unit.INSTANCE);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(saveResult, "save\n            .switch\u2026fault(Unit)\n            }");
        return saveResult;
    }


    private final Observable<Integer> createMapTypeState() {
        Observables observables = Observables.INSTANCE;
        Observable<Integer> mapType = getMapTypeUseCase.invoke().toObservable();
        Intrinsics.checkExpressionValueIsNotNull(mapType, "getMapType().toObservable()");
        Observable readyMapType = observables.combineLatest(mapType, mapReadyRelay).map(pair -> pair.getFirst());
        Intrinsics.checkExpressionValueIsNotNull(readyMapType, "Observables\n            \u2026        .map { it.first }");
        return readyMapType;
    }


    public final Observable<LatLng> getCenterProfileEvent() {
        return centerProfileEvent;
    }


    public final Observable<TrackerError> getErrorEvent() {
        return errorEvent;
    }


    public final Observable<DetailsInitialState> getInitialState() {
        return initialState;
    }


    public final Observable<Unit> getSaveState() {
        return saveState;
    }


    public final Observable<Float> getUpdateRadiusState() {
        return updateRadiusState;
    }


    public final Observable<Boolean> isAddressLoadingState() {
        return isAddressLoadingState;
    }


    public final void onBackPressed() {
        flowRouter.goBack();
    }


    public final Consumer<String> getAddressPredictionsInput() {
        return addressPredictionsInput;
    }


    public final Consumer<Unit> getCenterProfileInput() {
        return centerProfileInput;
    }


    public final Consumer<LatLng> getGeocodedAddressNameInput() {
        return geocodedAddressNameInput;
    }


    public final Consumer<Unit> getMapReadyInput() {
        return mapReadyInput;
    }


    public final Consumer<DetailsCurrentScreenState> getSaveInput() {
        return saveInput;
    }


    public final Consumer<Float> getUpdateRadiusInput() {
        return updateRadiusInput;
    }


    public final Consumer<DetailsNavigationArgument> getInitialInput() {
        return initialInput;
    }


    public final Consumer<Unit> getRetryInput() {
        return retryInput;
    }


    public final Consumer<String> getLocationViaAddressInput() {
        return locationViaAddressInput;
    }


    public PlaceDetailsViewModel(ObserveProfileLocationUseCase getCurrentLocation, GetPlaceUseCase getPlaceById, CreatePlaceUseCase createPlace, UpdatePlaceUseCase updatePlace, GeocodeLocationUseCase geocodeAddressName, GetPlacePredictionsUseCase getPlacePredictions, GeocodeAddressUseCase geocodeLocation, GetMapInfoCountUseCase getMapType, ScreenNavigation flowRouter, PlaceErrorHandler errorHandler, PlaceEventLogger placesAnalytics) {
        super();
        Intrinsics.checkParameterIsNotNull(getCurrentLocation, "getCurrentLocation");
        Intrinsics.checkParameterIsNotNull(getPlaceById, "getPlaceById");
        Intrinsics.checkParameterIsNotNull(createPlace, "createPlace");
        Intrinsics.checkParameterIsNotNull(updatePlace, "updatePlace");
        Intrinsics.checkParameterIsNotNull(geocodeAddressName, "geocodeAddressName");
        Intrinsics.checkParameterIsNotNull(getPlacePredictions, "getPlacePredictions");
        Intrinsics.checkParameterIsNotNull(geocodeLocation, "geocodeLocation");
        Intrinsics.checkParameterIsNotNull(getMapType, "getMapType");
        Intrinsics.checkParameterIsNotNull(flowRouter, "flowRouter");
        Intrinsics.checkParameterIsNotNull(errorHandler, "errorHandler");
        Intrinsics.checkParameterIsNotNull(placesAnalytics, "placesAnalytics");


        getCurrentLocationUseCase = getCurrentLocation;
        getPlaceByIdUseCase = getPlaceById;
        createPlaceUseCase = createPlace;
        updatePlaceUseCase = updatePlace;
        geocodeAddressNameUseCase = geocodeAddressName;
        getPlacePredictionsUseCase = getPlacePredictions;
        geocodeLocationUseCase = geocodeLocation;
        getMapTypeUseCase = getMapType;
        this.flowRouter = flowRouter;
        this.errorHandler = errorHandler;
        this.placesAnalytics = placesAnalytics;
        PublishRelay<DetailsNavigationArgument> initialPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(initialPublishRelay, "PublishRelay.create()");
        initialRelay = initialPublishRelay;
        PublishRelay<Unit> mapReadyPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(mapReadyPublishRelay, "PublishRelay.create()");
        mapReadyRelay = mapReadyPublishRelay;
        PublishRelay<Float> updateRadiusPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(updateRadiusPublishRelay, "PublishRelay.create()");
        updateRadiusRelay = updateRadiusPublishRelay;
        PublishRelay<DetailsCurrentScreenState> savePublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(savePublishRelay, "PublishRelay.create()");
        saveRelay = savePublishRelay;
        PublishRelay<TrackerError> errorPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(errorPublishRelay, "PublishRelay.create()");
        errorRelay = errorPublishRelay;
        PublishRelay<Unit> retryPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(retryPublishRelay, "PublishRelay.create()");
        retryRelay = retryPublishRelay;
        PublishRelay<LatLng> geocodedAddressNamePublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(geocodedAddressNamePublishRelay, "PublishRelay.create()");
        geocodedAddressNameRelay = geocodedAddressNamePublishRelay;
        PublishRelay<String> addressPredictionsPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(addressPredictionsPublishRelay, "PublishRelay.create()");
        addressPredictions = addressPredictionsPublishRelay;
        PublishRelay<String> locationViaAddressPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(locationViaAddressPublishRelay, "PublishRelay.create()");
        locationViaAddressRelay = locationViaAddressPublishRelay;
        PublishRelay<Boolean> addressLoadingPublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(addressLoadingPublishRelay, "PublishRelay.create()");
        addressLoading = addressLoadingPublishRelay;
        PublishRelay<Unit> centerProfilePublishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(centerProfilePublishRelay, "PublishRelay.create()");
        centerProfileRelay = centerProfilePublishRelay;
        initialInput = initialRelay;
        mapReadyInput = mapReadyRelay;
        saveInput = saveRelay;
        retryInput = retryRelay;
        updateRadiusInput = updateRadiusRelay;
        geocodedAddressNameInput = geocodedAddressNameRelay;
        addressPredictionsInput = addressPredictions;
        locationViaAddressInput = locationViaAddressRelay;
        centerProfileInput = centerProfileRelay;
        errorEvent = errorRelay;
        isAddressLoadingState = addressLoading;
        initialState = createInitialState();
        initialLocationState = createInitialLocationState();
        updateRadiusState = createUpdateRadiusState();
        mapTypeState = createMapTypeState();
        geocodedAddressNameState = createGeocodedAddressName();
        locationViaAddressState = createLocationViaAddressState();
        addressPredictionsState = createAddressPredictionsState();
        saveState = createSaveState();
        centerProfileEvent = createCenterProfileEvent();
    }


    private final Observable<DetailsInitialState> createInitialState() {
        final Observable initial = initialRelay.doOnNext(new Consumer<DetailsNavigationArgument>() {
            @Override
            public final void accept(DetailsNavigationArgument it) {
                navigationArgument = it;
            }
        }).flatMapSingle(new Function() {
            @Override
            public Object apply(Object it) {
                return apply((DetailsNavigationArgument) it);
            }

            public final Single apply(DetailsNavigationArgument it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return updateInitialState(it);
            }
        }).doOnNext(new Consumer<DetailsInitialState>() {
            @Override
            public final void accept(DetailsInitialState it) {
                detailsInitialState = it;
            }
        }).share();
        Intrinsics.checkExpressionValueIsNotNull(initial, "initial\n            .doO\u2026it }\n            .share()");
        return initial;
    }


    private final Observable<String> createGeocodedAddressName() {
        final Observable geocodedName = geocodedAddressNameRelay.doOnNext(new Consumer<LatLng>() {
            @Override
            public final void accept(LatLng it) {
                addressLoading.accept(Boolean.valueOf(true));
            }
        }).switchMapMaybe(new Function() {
            @Override
            public Object apply(Object latLng) {
                return apply((LatLng) latLng);
            }

            public final Maybe apply(LatLng latLng) {
                Intrinsics.checkParameterIsNotNull(latLng, "latLng");
                return geocodeAddressNameUseCase.geocode(latLng.latitude, latLng.longitude).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                }).onErrorReturnItem(EmptyStringKt.empty(StringCompanionObject.INSTANCE)).doOnSuccess(new Consumer<String>() {
                    @Override
                    public final void accept(String it) {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                }).filter(address -> address.length() > 0);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(geocodedName, "geocodedAddressName\n    \u2026otEmpty() }\n            }");
        return geocodedName;
    }


    private final Observable<LatLng> createLocationViaAddressState() {
        Observable locationViaAddress = locationViaAddressRelay.doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                addressLoading.accept(Boolean.valueOf(true));
            }
        }).switchMapMaybe(new Function() {
            @Override
            public Object apply(Object addressName) {
                return apply((String) addressName);
            }

            public final Maybe apply(String addressName) {
                Intrinsics.checkParameterIsNotNull(addressName, "addressName");
                return geocodeLocationUseCase.invoke(addressName).doOnComplete(new Action() {
                    @Override
                    public final void run() {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                }).onErrorComplete().map(found -> new LatLng(found.getFirst(), found.getSecond())).doOnSuccess(new Consumer<LatLng>() {
                    @Override
                    public final void accept(LatLng it) {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(locationViaAddress, "locationViaAddress\n     \u2026pt(false) }\n            }");
        return locationViaAddress;
    }


    public final Observable<List<PlacePrediction>> getAddressPredictionsState() {
        return addressPredictionsState;
    }


    public final Observable<String> getGeocodedAddressNameState() {
        return geocodedAddressNameState;
    }


    public final Observable<LatLng> getInitialLocationState() {
        return initialLocationState;
    }


    public final Observable<LatLng> getLocationViaAddressState() {
        return locationViaAddressState;
    }


    public final Observable<Integer> getMapTypeState() {
        return mapTypeState;
    }


    private final Single<DetailsInitialState> updateInitialState(final DetailsNavigationArgument argument) {
        Single single;
        if (argument.getPlaceId() != null) {
            Single placeState = getPlaceByIdUseCase.invoke(argument.getPlaceId()).map(place -> MapMarkers.detailsFromPlace(place)).switchIfEmpty(Single.just(new DetailsInitialState(null, null, null, null, 0.0f, null, 63, null)));
            Intrinsics.checkExpressionValueIsNotNull(placeState, "getPlaceById(argument.pl\u2026t(DetailsInitialState()))");
            single = placeState;
        } else {
            single = Single.just(MapMarkers.detailsFromDraft(argument));
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(argument.toDetailsInitialState())");
        }
        return single;
    }


    public final LatLng getLocation() {
        return location;
    }


    private final Observable<List<PlacePrediction>> createAddressPredictionsState() {
        Observable predictions = addressPredictions.debounce(300L, TimeUnit.MILLISECONDS).doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String it) {
                addressLoading.accept(Boolean.valueOf(true));
            }
        }).switchMapMaybe(new Function() {
            @Override
            public Object apply(Object input) {
                return apply((String) input);
            }

            public final Maybe apply(String input) {
                Intrinsics.checkParameterIsNotNull(input, "input");
                LatLng latLng = getLocation();
                // Without a known location, predictions are biased around (0, 0).
                if (latLng == null) {
                    latLng = new LatLng(0.0, 0.0);
                }
                return getPlacePredictionsUseCase.invoke(input, latLng.latitude, latLng.longitude).doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                }).onErrorReturnItem(kotlin.collections.CollectionsKt.emptyList()).doOnSuccess(new Consumer<List<PlaceAddressDescription>>() {
                    @Override
                    public final void accept(List<PlaceAddressDescription> it) {
                        addressLoading.accept(Boolean.valueOf(false));
                    }
                }).filter(list -> !list.isEmpty()).map(list -> {
                    List<PlacePrediction> models = new ArrayList<>();
                    for (PlaceAddressDescription prediction : list) {
                        models.add(MapMarkers.predictionFrom(prediction));
                    }
                    return models;
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(predictions, "addressPredictions\n     \u2026Model() } }\n            }");
        return predictions;
    }

    private final Observable<LatLng> createCenterProfileEvent() {
        Observable centerProfile = centerProfileRelay.flatMapMaybe(new Function() {
            @Override
            public Object apply(Object it) {
                return apply((Unit) it);
            }

            public final Maybe apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return getCurrentLocationUseCase.invoke();
            }
        }).map(current -> {
            ProfileLocation profileLocation = (ProfileLocation) current;
            return new LatLng(profileLocation.getLatitude(), profileLocation.getLongitude());
        });
        Intrinsics.checkExpressionValueIsNotNull(centerProfile, "centerProfile\n          \u2026latitude, it.longitude) }");
        return centerProfile;
    }
}
