/*
 * Shows the config's title, description and two buttons in a dialog that cannot be cancelled, and
 * remembers which activity showed it. The positive button dismisses the dialog; when a URL is set,
 * it also opens the URL through openLink and sends a click. The negative button dismisses and
 * sends a close. Subclasses can reroute links by overriding openLink. canShow adds a click-limit
 * check on top of the base rules.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.dradario.custompromos.Counter;
import com.dradario.custompromos.CounterStore;
import com.dradario.custompromos.EventCounter;
import com.dradario.custompromos.core.LifecycleCallbacks;
import com.dradario.custompromos.promos.config.DialogPromoConfig;

import java.lang.ref.WeakReference;

/**
 * Shows the config as an alert dialog. Application lifecycle callbacks hide it on pause and show
 * it again when the showing activity resumes.
 */
public class SimpleAlertPromo extends ConfigurablePromo<DialogPromoConfig> {
    /**
     * Kept so the lifecycle callbacks can hide and show it again; set to null on dismissal or when
     * another activity resumes.
     */
    private Dialog dialog;
    /**
     * Only its null check is used, which tells whether handleShow has run.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Identifies the exact activity instance that showed the dialog, without keeping it alive.
     */
    private WeakReference<Activity> activityRef;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks() {
        private boolean isPromoActivity(Activity activity) {
            if (activityClass == null) {
                return false;
            }
            // Compares the showing instance, so a new instance of the same activity class does
            // not restore the dialog.
            return activityRef != null && activityRef.get() == activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Fires when any activity in the application pauses, not only the showing one.
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            dialog.hide();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.w("SimpleAlertPromo", "onActivityResumed");
            // Any other activity resuming, or a resume after dismissal, unregisters the callbacks
            // and drops the dialog reference without dismissing it.
            if (isPromoActivity(activity) && dialog != null) {
                dialog.show();
            } else {
                unregisterCallbacks(activity.getApplication());
                dialog = null;
            }
        }
    };

    public SimpleAlertPromo(DialogPromoConfig config) {
        super(config);
    }

    private void unregisterCallbacks(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    protected void handleShow(final Activity activity, int impressions) {
        // Stores the impression count as the config index before any config getter below is read.
        super.handleShow(activity, impressions);

        activityClass = activity.getClass();
        activityRef = new WeakReference<>(activity);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(config.getTitle());
        builder.setMessage(config.getDescription());
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        builder.setCancelable(false);

        builder.setPositiveButton(config.getButtonAction(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog();

                // With an empty URL the positive button only closes the dialog, and no click event
                // is sent.
                if (!TextUtils.isEmpty(config.getUrl())) {
                    openLink(activity, config.getUrl());
                    eventDispatcher.onClicked(getConfig());
                }
            }
        });

        builder.setNegativeButton(config.getButtonCancel(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog();
                eventDispatcher.onClosed(getConfig());
            }
        });
        dialog = builder.show();

        // Registered after the dialog exists, so the first resume callback finds it set.
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Default link handling is a view intent for the URL; a missing handler app is logged and
     * ignored.
     */
    protected void openLink(Activity activity, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canShow(CounterStore counterStore, EventCounter... eventCounter) {
        Counter clickCounter = counterStore.getClickCounter(getPromoName());
        int currentClickCount = clickCounter.getValue();

        int totalClickLimit = config.getClicksLimit();

        // -1 means no click limit; for example, a limit of 2 with 2 clicks gives false whatever
        // the base result is.
        boolean isWithinClicksLimit = !(currentClickCount >= totalClickLimit
                && totalClickLimit != -1);
        return super.canShow(counterStore, eventCounter) && isWithinClicksLimit;
    }

}
