/*
 * Handles Firebase push messages and token changes. Each message's data is parsed into a
 * PushNotification: group invitations go into the updateGroups relay, and anything else is logged
 * and posted as a high-priority notification that opens RootActivity. New tokens go into the
 * updateToken relay. onCreate subscribes each relay to its use case, so it has to run before any
 * event arrives, which the Android service lifecycle ensures.
 */
package com.dradario.familytracker.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dradario.familytracker.analytics.PushAnalytics;
import com.dradario.familytracker.business.map.domain.usecase.UpdateGroupLocationsUseCase;
import com.dradario.familytracker.profile.di.SubscribeToPushNotificationsUseCase;
import com.dradario.familytracker.common.ui.ext.ContextExtKt;
import com.dradario.familytracker.di.AppComponentProvider;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.system.DisposableUtils;
import com.dradario.familytracker.system.SystemServicesKt;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.harmonybit.family.gps.tracker.locator.R;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.Unit;

public final class FcmService
        extends FirebaseMessagingService {
    /**
     * Dependencies are taken from the app component when the object is constructed, so the
     * component must already exist when Android creates the service.
     */
    private final PushAnalytics analytics = AppComponentProvider.getComponent().pushAnalytics();
    private final SubscribeToPushNotificationsUseCase subscribeToPushNotifications = AppComponentProvider.getComponent().subscribeToPushNotificationsUseCase();
    private final UpdateGroupLocationsUseCase updateGroupsUseCase = AppComponentProvider.getComponent().updateGroupLocationsUseCase();
    private final Relay<Unit> updateGroups;
    private final Relay<String> updateToken;
    private CompositeDisposable disposables;

    public FcmService() {
        this.updateGroups = PublishRelay.create();
        this.updateToken = PublishRelay.create();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // PublishRelay keeps no value, so this token reaches the upload pipeline only because
        // onCreate has already subscribed to the relay.
        this.updateToken.accept(token);
    }

    @Override
    public void onCreate() {
        // switchMap abandons a running refresh when a newer invitation arrives. onErrorComplete
        // turns a failed refresh into completion, so the outer stream stays subscribed for later
        // events.
        Observable<Unit> groupUpdates = this.updateGroups.switchMap(new Function<Unit, Observable<Unit>>() {

            @Override
            public Observable<Unit> apply(Unit it) {
                return FcmService.this.updateGroupsUseCase.invoke().onErrorComplete().<Unit>toObservable();
            }
        });
        // Kept in disposables with the token pipeline; neither is ended by onDestroy (see there).
        DisposableUtils.disposeWith(groupUpdates.subscribe(), this.disposables);
        Observable<String> tokenUpdates = this.updateToken.switchMap(new Function<String, Observable<String>>() {

            @Override
            public Observable<String> apply(String it) {
                // A failed upload ends only this inner call, not the pipeline, so the next token
                // is still uploaded.
                return FcmService.this.subscribeToPushNotifications.invoke(it).onErrorComplete().<String>toObservable();
            }
        });
        DisposableUtils.disposeWith(tokenUpdates.subscribe(), this.disposables);
    }

    @Override
    public void onDestroy() {
        // Not disposed: Firebase stops the service as soon as a message or a token has been
        // handled, while the group refresh or token upload it started is still on its way; that
        // work is left to finish, and nothing reaches the relays afterwards.
        super.onDestroy();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        this.showNotification(remoteMessage);
    }

    private final void showNotification(RemoteMessage remoteMessage) {
        PushNotification.Companion companion = PushNotification.Companion;
        Map<String, String> map = remoteMessage.getData();
        Context context = this.getApplicationContext();
        PushNotification notification = companion.fromData(map, context);
        String channelId = this.getString(R.string.default_notification_channel_id);
        // Group invitations only refresh the group locations, no notification is shown.
        if ("add_to_group".equals(notification.getAction())) {
            this.updateGroups.accept(Unit.INSTANCE);
            return;
        }
        PushAnalytics pushAnalytics = this.analytics;
        String type = notification.getType();
        // A push without a type is logged as "", while the title below still receives the raw
        // null.
        String pushType = type != null ? type : "";
        pushAnalytics.logPushReceived(pushType);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_notification_icon);
        builder.setColor(ContextExtKt.getColorInt(this, R.color.heliotrope));
        builder.setContentTitle(notification.getType());
        builder.setContentText(notification.getMessage());
        // Priority 2 and defaults -1 are NotificationCompat's PRIORITY_MAX and DEFAULT_ALL, which
        // take effect below API 26; from API 26 on, the channel's importance governs instead.
        builder.setPriority(2);
        builder.setDefaults(-1);
        builder.setAutoCancel(true);
        NotificationManager manager = SystemServicesKt.getNotificationManager(this);
        if (Build.VERSION.SDK_INT >= 26) {
            // Importance 4 is IMPORTANCE_HIGH. Re-creating an existing channel on every push
            // leaves its importance unchanged, so any changes the user made to the channel
            // survive.
            manager.createNotificationChannel(new NotificationChannel(channelId, this.getString(R.string.default_notification_channel_name), 4));
        }
        // The id keeps the low 32 bits of the time in milliseconds, so two pushes posted in the
        // same millisecond share an id and the later one replaces the earlier.
        int id = (int) System.currentTimeMillis();
        // A tap opens the app on the map of the member the push is about (its own request code,
        // so each notification keeps its member).
        builder.setContentIntent(PendingIntent.getActivity(this, id, RootActivity.Companion.createIntent(this, notification.getUserId()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}
