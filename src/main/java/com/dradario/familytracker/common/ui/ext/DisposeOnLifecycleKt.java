package com.dradario.familytracker.common.ui.ext;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0 \n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0004\u001a\u0012\u0010\0\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u0012\u0010\u0007\u001a\u00020\u0001*\u00020\b2\u0006\u0010\u0003\u001a\u00020\u0004\u001a\u0012\u0010\u0007\u001a\u00020\u0001*\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u0012\u0010\t\u001a\u00020\u0001*\u00020\b2\u0006\u0010\u0003\u001a\u00020\u0004\u001a\u0012\u0010\t\u001a\u00020\u0001*\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006\u001a\u0012\u0010\n\u001a\u00020\u0001*\u00020\b2\u0006\u0010\u0003\u001a\u00020\u0004\u001a\u0012\u0010\n\u001a\u00020\u0001*\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006\u00a8\u0006\u000b", d2 = {
    "clearOnDestroy",
    "",
    "Lio/reactivex/disposables/CompositeDisposable;",
    "lifecycle",
    "Landroidx/lifecycle/Lifecycle;",
    "lifecycleOwner",
    "Landroidx/lifecycle/LifecycleOwner;",
    "disposeOnDestroy",
    "Lio/reactivex/disposables/Disposable;",
    "disposeOnPause",
    "disposeOnStop",
    "common-ui_release"
}, mv = {1, 1, 16})
public final class DisposeOnLifecycleKt {
    public static final void clearOnDestroy(final CompositeDisposable clearOnDestroy, final LifecycleOwner lifecycleOwner) {
        Intrinsics.checkParameterIsNotNull(clearOnDestroy, "$this$clearOnDestroy");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycleOwner.lifecycle");
        clearOnDestroy(clearOnDestroy, lifecycle);
    }
    
    public static final void clearOnDestroy(final CompositeDisposable clearOnDestroy, final Lifecycle lifecycle) {
        Intrinsics.checkParameterIsNotNull(clearOnDestroy, "$this$clearOnDestroy");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }

            @Override
            public void onDestroy(final LifecycleOwner owner) {
                Intrinsics.checkParameterIsNotNull(owner, "owner");
                clearOnDestroy.clear();
                lifecycle.removeObserver(this);
            }

            @Override
            public void onResume(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onPause(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }
        });
    }
    
    public static final void disposeOnDestroy(final Disposable disposeOnDestroy, final LifecycleOwner lifecycleOwner) {
        Intrinsics.checkParameterIsNotNull(disposeOnDestroy, "$this$disposeOnDestroy");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycleOwner.lifecycle");
        disposeOnDestroy(disposeOnDestroy, lifecycle);
    }
    
    public static final void disposeOnDestroy(final Disposable disposeOnDestroy, final Lifecycle lifecycle) {
        Intrinsics.checkParameterIsNotNull(disposeOnDestroy, "$this$disposeOnDestroy");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onStop(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStop(owner);
            }

            @Override
            public void onDestroy(final LifecycleOwner owner) {
                Intrinsics.checkParameterIsNotNull(owner, "owner");
                disposeOnDestroy.dispose();
                lifecycle.removeObserver(this);
            }

            @Override
            public void onResume(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }

            @Override
            public void onPause(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }
        });
    }
    
    public static final void disposeOnStop(final Disposable disposeOnStop, final LifecycleOwner lifecycleOwner) {
        Intrinsics.checkParameterIsNotNull(disposeOnStop, "$this$disposeOnStop");
        Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycleOwner.lifecycle");
        disposeOnStop(disposeOnStop, lifecycle);
    }
    
    public static final void disposeOnStop(final Disposable disposeOnStop, final Lifecycle lifecycle) {
        Intrinsics.checkParameterIsNotNull(disposeOnStop, "$this$disposeOnStop");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
            }

            @Override
            public void onStart(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onStart(owner);
            }

            @Override
            public void onPause(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onPause(owner);
            }

            @Override
            public void onStop(final LifecycleOwner owner) {
                Intrinsics.checkParameterIsNotNull(owner, "owner");
                disposeOnStop.dispose();
                lifecycle.removeObserver(this);
            }

            @Override
            public void onDestroy(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
            }

            @Override
            public void onResume(final LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
            }
        });
    }
}
