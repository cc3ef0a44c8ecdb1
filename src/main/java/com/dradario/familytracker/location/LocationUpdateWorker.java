package com.dradario.familytracker.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import com.dradario.familytracker.map.model.ProfileLocation;
import com.dradario.familytracker.business.map.domain.usecase.GetTheFreshestProfileLocationUseCase;
import com.dradario.familytracker.business.map.domain.usecase.SendProfileLocationUseCase;
import com.dradario.familytracker.common.business.usecase.GetSavedValueUseCase;
import com.dradario.familytracker.system.SerializationUtils;
import com.dradario.familytracker.system.SystemServicesKt;
import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.location.mapper.ProfileLocationMapper;
import com.dradario.familytracker.location.model.TrackedLocation;
import com.dradario.familytracker.location.model.TrackedLocationMapper;
import com.google.android.gms.location.LocationResult;
import com.harmonybit.family.gps.tracker.locator.R;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.rxkotlin.Singles;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = { "\0j\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 &2\u00020\u0001:\u0001&B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0007\u001a\u00020\bH\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0002J\u0018\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001cH\u0016J\u000e\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020 0\u001fH\u0002J\"\u0010!\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u001f0\u001c2\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020 0\u001fH\u0002J\b\u0010#\u001a\u00020\u0018H\u0002J\b\u0010$\u001a\u00020\u0018H\u0002J\u001c\u0010%\u001a\b\u0012\u0004\u0012\u00020\u00180\u001c2\f\u0010\"\u001a\b\u0012\u0004\u0012\u00020 0\u001fH\u0002R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006'"}, d2 = { "Lcom/dradario/familytracker/location/LocationUpdateWorker;", "Landroidx/work/RxWorker;", "appContext", "Landroid/content/Context;", "workerParameters", "Landroidx/work/WorkerParameters;", "(Landroid/content/Context;Landroidx/work/WorkerParameters;)V", "channelId", "", "getPlaces", "Lcom/dradario/familytracker/location/GetPlacesForLocationsUseCase;", "getSmallestDisplacement", "Lcom/dradario/familytracker/common/business/usecase/GetSmallestDisplacementFromCacheUseCase;", "getTheFreshestLocation", "Lcom/dradario/familytracker/business/map/domain/usecase/GetTheFreshestProfileLocationUseCase;", "locationMapper", "Lcom/dradario/familytracker/location/mapper/ProfileLocationMapper;", "sendProfileLocation", "Lcom/dradario/familytracker/business/map/domain/usecase/SendProfileLocationUseCase;", "buildNotification", "Landroid/app/Notification;", "createDefaultProfileLocation", "Lcom/dradario/familytracker/business/map/domain/model/ProfileLocation;", "createNotificationChannel", "", "manager", "Landroid/app/NotificationManager;", "createWork", "Lio/reactivex/Single;", "Landroidx/work/ListenableWorker$Result;", "getArgs", "", "Lcom/dradario/familytracker/location/model/TrackedLocation;", "prepareLocations", "locations", "removeNotification", "showNotification", "updateLocation", "Companion", "app_prodRelease" }, mv = { 1, 1, 16 })
public final class LocationUpdateWorker extends RxWorker {
    private final Context context;

    private final SendProfileLocationUseCase sendProfileLocation;

    private final GetPlacesForLocationsUseCase getPlaces;

    private final ProfileLocationMapper locationMapper;

    private final GetTheFreshestProfileLocationUseCase getTheFreshestLocation;

    private final GetSavedValueUseCase getSmallestDisplacement;

    private final String channelId;

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public LocationUpdateWorker(Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        Intrinsics.checkParameterIsNotNull(appContext, "appContext");
        Intrinsics.checkParameterIsNotNull(workerParameters, "workerParameters");

        this.context = appContext;
        this.sendProfileLocation = AppComponentProvider.getComponent().sendProfileLocationUseCase();
        this.getPlaces = AppComponentProvider.getComponent().getPlacesForLocationsUseCase();
        this.locationMapper = AppComponentProvider.getComponent().profileLocationMapper();
        this.getTheFreshestLocation = AppComponentProvider.getComponent().getTheFreshestProfileLocationUseCase();
        this.getSmallestDisplacement = AppComponentProvider.getComponent().getSmallestDisplacementFromCacheUseCase();
        String id = this.context.getString(R.string.location_notification_channel_id);
        Intrinsics.checkExpressionValueIsNotNull(id, "appContext.getString(R.s…_notification_channel_id)");
        this.channelId = id;
    }

    private final Notification buildNotification(String channelId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
        builder.setSmallIcon(R.drawable.ic_notification_icon);
        builder.setContentTitle(this.context.getString(R.string.app_name));
        builder.setContentText((CharSequence)this.context.getString(R.string.notification_location_updating));
        builder.setPriority(-2);
        Notification notification = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(notification, "NotificationCompat.Build…MIN)\n            .build()");
        return notification;
    }

    private final void createNotificationChannel(NotificationManager manager, String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(channelId, this.context.getString(R.string.location_notification_channel_name), 2);
            manager.createNotificationChannel(channel);
        }

    }

    private final List<TrackedLocation> getArgs() throws ClassNotFoundException {
        byte[] bytes = this.getInputData().getByteArray("arg_location_result");
        if (bytes == null) {
            throw new IllegalStateException("Required value was null."
               .toString());
        } else {
            List args = (List)SerializationUtils.deserialize(bytes);
            if (args == null) {
                throw new IllegalStateException("Required value was null."
                   .toString());
            } else {
                return args;
            }
        }
    }

    private final Single<List<ProfileLocation>> prepareLocations(List<TrackedLocation> locations) {
        Singles singles = Singles.INSTANCE;
        Single freshestLocation = this.getTheFreshestLocation.invoke().toSingle(this.createDefaultProfileLocation());
        Intrinsics.checkExpressionValueIsNotNull(freshestLocation, "getTheFreshestLocation()…DefaultProfileLocation())");
        Single zipped = Single.zip(freshestLocation, this.getPlaces.invoke(), this.getSmallestDisplacement.invoke(), (Function3)(new Function3() {
            @Override
            public final Object apply(Object t1, Object t2, Object t3) {
                Intrinsics.checkParameterIsNotNull(t1, "t1");
                Intrinsics.checkParameterIsNotNull(t2, "t2");
                Intrinsics.checkParameterIsNotNull(t3, "t3");
                Float smallestDisplacement = (Float)t3;
                List places = (List)t2;
                ProfileLocation profileLocation = (ProfileLocation)t1;
                return LocationUpdateWorker.this.locationMapper.map(profileLocation, locations, places, smallestDisplacement);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, s3, F…per.invoke(t1, t2, t3) })");
        return zipped;
    }

    private final Single<Unit> updateLocation(List<TrackedLocation> locations) {
        Single update = Single.fromCallable((Callable)(new ListCallable(locations))).flatMap((Function)(new Function() {
            public final Single apply(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return LocationUpdateWorker.this.prepareLocations(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((List)o);
            }
        })).flatMapCompletable((Function)(new Function() {
            public final Completable apply(List<ProfileLocation> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // A failed upload fails the work, which is then retried.
                return LocationUpdateWorker.this.sendProfileLocation.invoke(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((List)o);
            }
        })).toSingleDefault(Unit.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(update, "Single.fromCallable { lo…   .toSingleDefault(Unit)");
        // Waits at least two seconds before completing.
        Single timer = Single.timer(2L, TimeUnit.SECONDS);
        Singles singles = Singles.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(timer, "timer");
        Single zipped = Single.zip(update, timer, new TimerCombiner());
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Single.zip(s1, s2, BiFun…-> zipper.invoke(t, u) })");
        return zipped;
    }

    private final ProfileLocation createDefaultProfileLocation() {
        return ProfileLocation.Companion.fromDate(new Date(-1L));
    }

    private final void showNotification() {
        NotificationManager manager = SystemServicesKt.getNotificationManager(this.context);
        this.createNotificationChannel(manager, this.channelId);
        manager.notify(14022020, this.buildNotification(this.channelId));
    }

    private final void removeNotification() {
        NotificationManager manager = SystemServicesKt.getNotificationManager(this.context);
        manager.cancel(14022020);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        Single work = Single.fromCallable((Callable)(new Callable() {
            @Override
            public final List<TrackedLocation> call() throws ClassNotFoundException {
                return LocationUpdateWorker.this.getArgs();
            }
        })).doOnSubscribe((Consumer)(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                LocationUpdateWorker.this.showNotification();
            }
        })).flatMap((Function)(new Function() {
            public final Single apply(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return LocationUpdateWorker.this.updateLocation(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((List)o);
            }
        })).map((Function)SuccessResultMapper.INSTANCE).onErrorReturnItem(ListenableWorker.Result.retry()).doFinally((Action)(new Action() {
            @Override
            public final void run() {
                LocationUpdateWorker.this.removeNotification();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(work, "Single.fromCallable { ge…{ removeNotification() }");
        return work;
    }

    public static final class Companion {
        public final OneTimeWorkRequest toWorkRequest(LocationResult locationResult) {
            Intrinsics.checkParameterIsNotNull(locationResult, "locationResult");
            Iterable locations = locationResult.getLocations();
            Intrinsics.checkExpressionValueIsNotNull(locations, "locationResult.locations");
            Collection trackedLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location location : (Iterable<Location>) locations) {
                Intrinsics.checkExpressionValueIsNotNull(location, "it");
                trackedLocations.add(TrackedLocationMapper.toTrackedLocation(location));
            }
            byte[] bytes = SerializationUtils.INSTANCE.serialize(trackedLocations);
            Pair[] pairs = new Pair[1];
            pairs[0] = TuplesKt.to("arg_location_result", bytes);
            Data.Builder dataBuilder = new Data.Builder();
            for (Pair pair : pairs) {
                dataBuilder.put((String)pair.getFirst(), pair.getSecond());
            }
            Data data = dataBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull(data, "dataBuilder.build()");
            WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> builder = new OneTimeWorkRequest.Builder(LocationUpdateWorker.class);
            builder.setInputData(data);
            WorkRequest.Builder backoffBuilder = (OneTimeWorkRequest.Builder)builder;
            backoffBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS);
            WorkRequest request = ((OneTimeWorkRequest.Builder)backoffBuilder).build();
            Intrinsics.checkExpressionValueIsNotNull(request, "OneTimeWorkRequestBuilde…\n                .build()");
            return (OneTimeWorkRequest)request;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
