package com.dradario.familytracker.business.map.data.repository;

import android.content.Context;
import android.os.BatteryManager;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * The device's battery charge, in percent, sent with each batch of locations.
 */
public final class BatteryRepository {
    private final Context context;

    public BatteryRepository(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context.getApplicationContext();
    }

    /** 0 when the charge cannot be read. */
    public final Single<Integer> getBatteryCharge() {
        return Single.fromCallable(() -> {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            int charge = manager != null ? manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) : 0;
            return charge < 0 ? 0 : Math.min(charge, 100);
        });
    }
}
