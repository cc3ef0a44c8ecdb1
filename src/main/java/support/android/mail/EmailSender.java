/*
 * Builds a support e-mail on a background thread and delivers it to the caller on the main thread.
 * send combines the recipient and subject from EmailParams with a body of app, device and user
 * details.
 */
package support.android.mail;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import support.android.AppInfoKt;

/**
 * Builds a support e-mail with the app's and the user's details. The advertising id is read off
 * the main thread; the message is handed over on the main thread.
 */
public final class EmailSender {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public EmailSender(Context context) {
        // Keeps the application context when there is one, and falls back to the given context
        // otherwise.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void send(final EmailParams emailParams, final UserParams userParams,
            final Function1<? super EmailMessage, Unit> onReady) {
        // Each call starts a new thread named "support-email"; calls are neither queued nor
        // merged.
        new Thread(() -> {
            final EmailMessage message = new EmailMessage(emailParams.getRecipient(), emailParams.getSubject(),
                    body(userParams, AppInfoKt.getAdvertisingId(context)));
            // onReady always runs on the main looper, after the message is fully built.
            main.post(() -> onReady.invoke(message));
        }, "support-email").start();
    }

    private String body(UserParams userParams, String advertisingId) {
        // The body opens with two line breaks and a "---" separator, then one "Label: value" line
        // per detail; a null user id or advertising id appears as "null".
        return "\n\n---\n"
                + "App: " + AppInfoKt.getAppName(context) + " " + AppInfoKt.getVersionName(context)
                + " (" + AppInfoKt.getVersionCode(context) + ")\n"
                + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
                + "Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n"
                + "User id: " + userParams.getUserId() + "\n"
                + "Premium: " + userParams.isPremium() + "\n"
                + "Advertising id: " + advertisingId + "\n";
    }
}
