/*
 * Gives the app's own version code and checks whether a package is installed, both through the
 * platform PackageManager. getCount looks up this app's own package and returns its versionCode.
 * contains reports only whether the lookup succeeded.
 */
package com.dradario.custompromos.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dradario.custompromos.Storage;

public class AppInfoProvider implements Storage {
    private Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() throws StorageException {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the app's own package is reported as a StorageException rather
            // than a count.
            throw new StorageException();
        }
    }

    @Override
    public boolean contains(String packageName) {
        try {
            // The returned PackageInfo is discarded. Only whether the lookup throws
            // NameNotFoundException decides the answer.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
