package com.dradario.familytracker.di2;

import android.app.Application;
import android.content.Context;

import com.dradario.familytracker.App;
import com.dradario.familytracker.auth.repository.AndroidAuthManager;
import com.dradario.familytracker.business.auth.data.manager.AuthManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule2 {
    private final App app;

    /**
     * getContext and getApplication both return this same App object.
     */
    public AppModule2(App app) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        this.app = app;
    }

    public final Context getContext() {
        return this.app;
    }

    /**
     * Builds a new AndroidAuthManager on every call, so any reuse is up to the caller.
     */
    public final AuthManager provideDeviceStore(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new AndroidAuthManager(context);
    }

    public final Application getApplication() {
        return this.app;
    }
}
