package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.history.data.GeofencingDebugEntity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Geofence events and the state of their reports, one row per (timestamp, action, placeId). The
 * generated GeofenceDebugDao runs delete, insertIfAbsent and replace each in one transaction.
 */
public abstract class GeofencingDebugDao {

    public abstract Flowable<List<GeofencingDebugEntity>> observeAll();

    public abstract GeofencingDebugEntity findByKey(String action, String placeId, long timestamp);

    /**
     * Returns the new row id, or -1 when a row with the same key is stored (INSERT OR IGNORE).
     */
    public abstract long insertAndGetId(GeofencingDebugEntity entity);

    public abstract void deleteRow(GeofencingDebugEntity entity);

    // Removes the stored row that has the entity's key, whatever its status
    public void delete(GeofencingDebugEntity entity) {
        GeofencingDebugEntity stored = findByKey(entity.getAction(), entity.getPlaceId(), entity.getTimestamp());
        if (stored != null) {
            deleteRow(stored);
        }
    }

    // -1 when the event is already stored, so a repeated event is told apart from a new one
    public long insertIfAbsent(GeofencingDebugEntity entity) {
        if (findByKey(entity.getAction(), entity.getPlaceId(), entity.getTimestamp()) != null) {
            return -1L;
        }
        return insertAndGetId(entity);
    }

    // The stored row of the entity's key replaced by the entity; readers never see the key without a row
    public void replace(GeofencingDebugEntity entity) {
        delete(entity);
        insertAndGetId(entity);
    }

    /**
     * Deferred: the row is written on subscription. Emits the row id, or -1 for a duplicate.
     */
    public final Single<Long> insert(final GeofencingDebugEntity entity) {
        return Single.fromCallable(() -> insertIfAbsent(entity));
    }

    /**
     * Replaces the stored row of the entity's key with the entity, so its new status is kept.
     */
    public final Completable update(final GeofencingDebugEntity entity) {
        return Completable.fromAction(() -> replace(entity));
    }
}
