/*
 * Reads the first install time of the context's own package from PackageManager, in epoch
 * milliseconds, and rethrows the lookup's checked not-found exception without declaring it.
 */
package com.dradario.custompromos.storage;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns app install time in mills.
 */
public final class AppInstallTime {

    public static final long getInstallTimeMillis(Context context) {
        try {
            // Fails before any package lookup when the context is null.
            Intrinsics.checkParameterIsNotNull(context, "$this$installTimeInMillis");

            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // The throw keyword only satisfies the compiler's need for a return or throw here;
            // sneakyThrow throws before anything is returned.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
