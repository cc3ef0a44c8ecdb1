package com.dradario.familytracker.geofencing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dradario.familytracker.analytics.GeofenceAnalytics;
import com.dradario.familytracker.business.groups.domain.model.BorderCrossedAction;
import com.dradario.familytracker.di.AppInjector;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

/**
 * Handle Geofencing Broadcast call from [PendingIntent] and pass the params to [NotifyBorderCrossedWorker]
 *
 * @property analytics [GeofenceAnalytics] instance for event tracking
 */
@Metadata(d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J \u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\n\u001a\u00020\u000bH\u0002J\u001c\u0010\f\u001a\u00020\u00062\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/dradario/familytracker/geofencing/GeofencingBroadcastReceiver;",
        "Landroid/content/BroadcastReceiver;", "()V", "analytics",
        "Lcom/dradario/familytracker/analytics/GeofencingAnalytics;", "notifyBorderCrossed", "", "placeId", "", "action",
        "context", "Landroid/content/Context;", "onReceive", "intent", "Landroid/content/Intent;", "app_prodRelease"}, mv = {1,
        1, 16})
public final class GeofencingBroadcastReceiver extends BroadcastReceiver {
    private GeofenceAnalytics analytics;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        // Taken when a broadcast arrives rather than when the receiver is made: Robolectric makes the
        // manifest's receivers before the application's onCreate has built the graph.
        this.analytics = AppInjector.Companion.getInstance().getComponent().geofencingAnalytics();

        this.analytics.logBroadcastReceived();
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        if (geofencingEvent.hasError()) {
            this.analytics.logReceiveError(geofencingEvent.getErrorCode());
        } else {
            Intrinsics.checkExpressionValueIsNotNull(geofencingEvent, "geofencingEvent");
            BorderCrossedAction action;
            switch(geofencingEvent.getGeofenceTransition()) {
                case 1:
                    action = BorderCrossedAction.ENTER;
                    break;
                case 2:
                    action = BorderCrossedAction.LEAVE;
                    break;
                default:
                    this.analytics.logUnsupportedTransition();
                    return;
            }

            Iterable triggeringGeofences = geofencingEvent.getTriggeringGeofences();
            Intrinsics.checkExpressionValueIsNotNull(triggeringGeofences, "geofencingEvent.triggeringGeofences");
            Collection placeIds = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(triggeringGeofences, 10)));
            Iterator geofenceIterator = triggeringGeofences.iterator();

            while(geofenceIterator.hasNext()) {
                Object item = geofenceIterator.next();
                Geofence it = (Geofence)item;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                String requestId = it.getRequestId();
                placeIds.add(requestId);
            }

            Iterator placeIdIterator = ((Iterable)CollectionsKt.distinct(placeIds)).iterator();

            while(placeIdIterator.hasNext()) {
                String placeId = (String)placeIdIterator.next();
                this.analytics.logActionTriggered(placeId, action.getValue());
                this.notifyBorderCrossed(placeId, action.getValue(), context);
            }
        }

    }

    private final void notifyBorderCrossed(String placeId, String action, Context context) {
        String workName = "Work-" + System.nanoTime() + '-' + placeId + '-' + action;
        OneTimeWorkRequest work = NotifyBorderCrossedWorker.Companion.createWorkRequest(placeId, action, (new Date()).getTime(), workName);
        WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, work);
    }

    public GeofencingBroadcastReceiver() {
    }
}
