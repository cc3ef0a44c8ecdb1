/*
 * Holds the request code, the requested permissions and their grant results for one permission
 * request.
 */
package com.dradario.familytracker.activity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionsResult {
    private final int[] grantResults;
    private final String[] permissions;
    private final int requestCode;

    public PermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        this.requestCode = requestCode;
        this.permissions = permissions;
        // The arrays are stored and later returned as the same references, so a caller's changes
        // are visible to every holder of this object.
        this.grantResults = grantResults;
    }

    public final int[] getGrantResults() {
        return this.grantResults;
    }

    public final String[] getPermissions() {
        return this.permissions;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}
