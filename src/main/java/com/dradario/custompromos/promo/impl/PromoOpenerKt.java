/*
 * Helpers for opening promo links. openCrossPromo looks for a known cross-promo app whose package
 * name matches the placement name, ignoring case. It opens that app through CrossPromo unless the
 * match is the running app itself, and returns the app or null. openAppUrl falls back to a view
 * intent for the placement name when no app was opened.
 */
package com.dradario.custompromos.promo.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.Iterator;

import promo.crosspromo.CrossPromo;
import promo.crosspromo.CrossPromoApp;
import promo.crosspromo.Placement;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PromoOpenerKt {
    public static final CrossPromoApp openCrossPromo(Activity activity, CrossPromo crossPromo, Placement placement) {
        Object promoApp;

        Iterator<CrossPromoApp> iterator = CrossPromoApp.Companion.getValues().iterator();
        do {
            if (!iterator.hasNext()) {
                promoApp = null;
                break;
            }
            promoApp = iterator.next();
        } while (!kotlin.text.StringsKt.equals(placement.getName(), ((CrossPromoApp) promoApp).getPackageName(), true));

        CrossPromoApp app = (CrossPromoApp) promoApp;
        // A match on the running app's own package is treated as no match, so a promo never opens
        // its host app.
        if (app != null && !Intrinsics.areEqual(app.getPackageName(), activity.getPackageName())) {
            CrossPromoApp.Companion lookup = CrossPromoApp.Companion;
            String packageName = activity.getPackageName();
            // The source app is looked up by the running app's package name and passed with the
            // target app and placement.
            crossPromo.open(lookup.find(packageName), app, placement);
        } else {
            app = null;
        }

        return app;
    }

    public static final void openUrl(Activity activity, String uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(uri));

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler app is logged and ignored; the caller is not told.
            e.printStackTrace();
        }

    }

    public static final void openAppUrl(CrossPromo crossPromo, Activity activity, Placement placement) {
        // Null covers both no match and a self-match; in either case the placement name is opened
        // as a URL.
        if (openCrossPromo(activity, crossPromo, placement) == null) {
            openUrl(activity, placement.getName());
            Unit unit = Unit.INSTANCE;
        }

    }
}
