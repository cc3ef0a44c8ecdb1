/*
 * Background job that reports one place border crossing through NotifyPlaceBorderCrossedUseCase
 * and records its progress in the geofencing debug table. Companion builds the request carrying
 * place id, action, timestamp and worker name. createWork reads these into Args, inserts a PENDING
 * row, and DuplicateCheck uses the insert id and attempt count to decide whether to send. Sending
 * runs the use case, then marks the row SENT, or on any error marks it FAILED and asks WorkManager
 * to retry. Analytics events are logged for success, error and skipped duplicates.
 */
package com.dradario.familytracker.geofencing;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.dradario.familytracker.analytics.GeofenceAnalytics;
import com.dradario.familytracker.data.dao.GeofencingDebugDao;
import com.dradario.familytracker.history.data.GeofencingDebugEntity;
import com.dradario.familytracker.business.map.domain.usecase.NotifyPlaceBorderCrossedUseCase;
import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.system.ThrowableKt;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class NotifyBorderCrossedWorker extends RxWorker {

    public static final Companion Companion = new Companion();

    /**
     * All three dependencies are fetched from the app component when the worker is constructed, so
     * that component must exist before WorkManager creates this worker.
     */
    private final GeofencingDebugDao geofencingDebugDao = AppComponentProvider.getComponent().geofencingDebugDao();

    private final GeofenceAnalytics analytics = AppComponentProvider.getComponent().geofencingAnalytics();

    private final NotifyPlaceBorderCrossedUseCase notifyPlaceBorderCrossed = AppComponentProvider.getComponent().notifyPlaceBorderCrossedUseCase();

    public NotifyBorderCrossedWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Single<Result> createWork() {
        // If getArgs throws, the Single errors before any row is inserted, and RxWorker reports
        // the work as failed rather than retried.
        return Single.fromCallable(this::getArgs)
                .flatMap(new NotifyFlow(this));
    }

    private Single<Result> notifyBorderCrossed(NotifyPlaceBorderCrossedUseCase.Args args) {
        // doOnError sits after the SENT update, so a failure in the use case or in that update
        // logs an error, marks the row FAILED and yields retry. Success is logged only once SENT
        // is stored. If the FAILED update also errors, the Single errors and the work fails.
        return notifyPlaceBorderCrossed.invoke(args)
                .andThen(updateGeofenceStatus(args, GeofencingDebugEntity.Status.SENT))
                .doOnComplete(() -> logApiRequestSuccessEvent(args))
                .toSingleDefault(ListenableWorker.Result.success())
                .doOnError(throwable -> logApiRequestErrorEvent(args, throwable))
                .onErrorResumeNext((Throwable e) -> updateGeofenceStatus(args, GeofencingDebugEntity.Status.FAILED)
                        .toSingleDefault(ListenableWorker.Result.retry()));
    }

    private Completable updateGeofenceStatus(NotifyPlaceBorderCrossedUseCase.Args args, GeofencingDebugEntity.Status status) {
        return geofencingDebugDao.update(createGeofenceEntity(args, status));
    }

    private GeofencingDebugEntity createGeofenceEntity(NotifyPlaceBorderCrossedUseCase.Args args, GeofencingDebugEntity.Status status) {
        // Args holds place id before action, while the entity constructor takes action first;
        // status is stored by its enum name, e.g. "PENDING".
        return new GeofencingDebugEntity(args.getAction(), args.getPlaceId(), args.getTimestamp(), status.name());
    }

    private NotifyPlaceBorderCrossedUseCase.Args getArgs() {
        String placeId = getInputData().getString("PLACE_ID");
        if (placeId == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        String action = getInputData().getString("ACTION");
        if (action == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // -1 doubles as the missing-value default, so a real timestamp of -1 is rejected as
        // absent.
        long timestamp = getInputData().getLong("TIMESTAMP", -1);
        if (timestamp == -1) {
            throw new IllegalStateException("Timestamp argument required");
        }

        return new NotifyPlaceBorderCrossedUseCase.Args(placeId, action, timestamp);
    }

    private void logApiRequestSuccessEvent(NotifyPlaceBorderCrossedUseCase.Args args) {
        String workerName = getInputData().getString("WORKER_NAME");
        // A missing worker name is logged as an empty string instead of failing the job.
        if (workerName == null) workerName = "";
        analytics.logApiRequestSuccess(args.getPlaceId(), args.getAction(), args.getTimestamp(), workerName);
    }

    private void logApiRequestErrorEvent(NotifyPlaceBorderCrossedUseCase.Args args, Throwable it) {
        String stackTraceString = ThrowableKt.getStackTraceString(it);
        analytics.logApiRequestError(args.getPlaceId(), args.getAction(), args.getTimestamp(), stackTraceString);
    }

    private void logDuplicateEvent(NotifyPlaceBorderCrossedUseCase.Args args) {
        String workerName = getInputData().getString("WORKER_NAME");
        if (workerName == null) workerName = "";
        analytics.logWorkerDuplicate(args.getPlaceId(), args.getAction(), args.getTimestamp(), workerName);
    }

    class NotifyFlow implements Function<NotifyPlaceBorderCrossedUseCase.Args, Single<Result>> {

        NotifyFlow(NotifyBorderCrossedWorker worker) { this.worker = worker; }

        private final NotifyBorderCrossedWorker worker;

        @Override
        public Single<Result> apply(NotifyPlaceBorderCrossedUseCase.Args args) {
            // Every run, retries included, inserts a PENDING row first, and the returned id feeds
            // DuplicateCheck.
            return geofencingDebugDao.insert(createGeofenceEntity(args, GeofencingDebugEntity.Status.PENDING))
                    .flatMap(new DuplicateCheck(this, args));
        }
    }

    class DuplicateCheck implements Function<Long, Single<Result>> {
        private DuplicateCheck(NotifyFlow notifyFlow, NotifyPlaceBorderCrossedUseCase.Args args) {
            this.notifyFlow = notifyFlow;
            this.args = args;
        }

        private final NotifyFlow notifyFlow;

        private final NotifyPlaceBorderCrossedUseCase.Args args;

        // An id of -1 on the first attempt means the event is a duplicate and is only logged
        @Override
        public Single<Result> apply(Long id) {
            // Any retry sends whatever the id, so only a first attempt can be skipped. By operator
            // precedence doOnSuccess binds only to the Single.just branch, so the duplicate event
            // is logged only when sending is skipped. For example, id 5 on attempt 0 sends, id -1
            // on attempt 0 logs, and id -1 on attempt 2 sends.
            return id != -1 || notifyFlow.worker.getRunAttemptCount() > 0 ? notifyFlow.worker.notifyBorderCrossed(args) : Single.just(ListenableWorker.Result.success())
                    .doOnSuccess(new DuplicateLogger(this));
        }
    }

    static class DuplicateLogger implements Consumer<Result> {

        DuplicateLogger(DuplicateCheck duplicateCheck) { this.duplicateCheck = duplicateCheck; }

        private final DuplicateCheck duplicateCheck;

        @Override
        public void accept(Result result) {
            duplicateCheck.notifyFlow.worker.logDuplicateEvent(duplicateCheck.args);
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public final OneTimeWorkRequest createWorkRequest(String placeId, String action, long timestamp, String workerName) {
            Data data = new Data.Builder().put("PLACE_ID", placeId).put("ACTION", action)
                    .put("TIMESTAMP", timestamp).put("WORKER_NAME", workerName).build();
            // The job waits for a connected network. Linear backoff with a 10000 ms base spaces
            // successive retries about 10 s, 20 s, then 30 s apart.
            return new OneTimeWorkRequest.Builder(NotifyBorderCrossedWorker.class)
                    .setInputData(data)
                    .setConstraints(new Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build())
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).build();
        }

    }
}
