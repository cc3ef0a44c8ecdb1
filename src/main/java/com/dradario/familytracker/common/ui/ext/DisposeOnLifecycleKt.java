package com.dradario.familytracker.common.ui.ext;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import j.b.c0.CompositeDisposable;
import j.b.c0.Disposable;
import l.Metadata;
import l.j0.d.Intrinsics;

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
        Intrinsics.b(clearOnDestroy, "$this$clearOnDestroy");
        Intrinsics.b(lifecycleOwner, "lifecycleOwner");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.a(lifecycle, "lifecycleOwner.lifecycle");
        clearOnDestroy(clearOnDestroy, lifecycle);
    }
    
    public static final void clearOnDestroy(final CompositeDisposable clearOnDestroy, final Lifecycle lifecycle) {
        Intrinsics.b(clearOnDestroy, "$this$clearOnDestroy");
        Intrinsics.b(lifecycle, "lifecycle");
        lifecycle.a(new DefaultLifecycleObserver() {
            @Override
            public void a(final LifecycleOwner owner) {
                androidx.lifecycle.c.d(this, owner);
            }

            @Override
            public void b(final LifecycleOwner owner) {
                androidx.lifecycle.c.a(this, owner);
            }

            @Override
            public void d(final LifecycleOwner owner) {
                androidx.lifecycle.c.f(this, owner);
            }

            @Override
            public void e(final LifecycleOwner owner) {
                Intrinsics.b(owner, "owner");
                clearOnDestroy.a();
                lifecycle.b(this);
            }

            @Override
            public void f(final LifecycleOwner owner) {
                androidx.lifecycle.c.e(this, owner);
            }

            @Override
            public void c(final LifecycleOwner owner) {
                androidx.lifecycle.c.c(this, owner);
            }
        });
    }
    
    public static final void disposeOnDestroy(final Disposable disposeOnDestroy, final LifecycleOwner lifecycleOwner) {
        Intrinsics.b(disposeOnDestroy, "$this$disposeOnDestroy");
        Intrinsics.b(lifecycleOwner, "lifecycleOwner");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.a(lifecycle, "lifecycleOwner.lifecycle");
        disposeOnDestroy(disposeOnDestroy, lifecycle);
    }
    
    public static final void disposeOnDestroy(final Disposable disposeOnDestroy, final Lifecycle lifecycle) {
        Intrinsics.b(disposeOnDestroy, "$this$disposeOnDestroy");
        Intrinsics.b(lifecycle, "lifecycle");
        lifecycle.a(new DefaultLifecycleObserver() {
            @Override
            public void a(final LifecycleOwner owner) {
                androidx.lifecycle.c.d(this, owner);
            }

            @Override
            public void b(final LifecycleOwner owner) {
                androidx.lifecycle.c.a(this, owner);
            }

            @Override
            public void d(final LifecycleOwner owner) {
                androidx.lifecycle.c.f(this, owner);
            }

            @Override
            public void e(final LifecycleOwner owner) {
                Intrinsics.b(owner, "owner");
                disposeOnDestroy.dispose();
                lifecycle.b(this);
            }

            @Override
            public void f(final LifecycleOwner owner) {
                androidx.lifecycle.c.e(this, owner);
            }

            @Override
            public void c(final LifecycleOwner owner) {
                androidx.lifecycle.c.c(this, owner);
            }
        });
    }
    
    public static final void disposeOnStop(final Disposable disposeOnStop, final LifecycleOwner lifecycleOwner) {
        Intrinsics.b(disposeOnStop, "$this$disposeOnStop");
        Intrinsics.b(lifecycleOwner, "lifecycleOwner");
        final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.a(lifecycle, "lifecycleOwner.lifecycle");
        disposeOnStop(disposeOnStop, lifecycle);
    }
    
    public static final void disposeOnStop(final Disposable disposeOnStop, final Lifecycle lifecycle) {
        Intrinsics.b(disposeOnStop, "$this$disposeOnStop");
        Intrinsics.b(lifecycle, "lifecycle");
        lifecycle.a(new DefaultLifecycleObserver() {
            @Override
            public void a(final LifecycleOwner owner) {
                androidx.lifecycle.c.d(this, owner);
            }

            @Override
            public void b(final LifecycleOwner owner) {
                androidx.lifecycle.c.a(this, owner);
            }

            @Override
            public void c(final LifecycleOwner owner) {
                androidx.lifecycle.c.c(this, owner);
            }

            @Override
            public void d(final LifecycleOwner owner) {
                Intrinsics.b(owner, "owner");
                disposeOnStop.dispose();
                lifecycle.b(this);
            }

            @Override
            public void e(final LifecycleOwner owner) {
                androidx.lifecycle.c.b(this, owner);
            }

            @Override
            public void f(final LifecycleOwner owner) {
                androidx.lifecycle.c.e(this, owner);
            }
        });
    }
}
