package com.dradario.familytracker.common.ui.ext;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0006", d2 = {"com/dradario/familytracker/common/ui/ext/DisposeOnLifecycleKt$disposeOnPause$1", "Landroidx/lifecycle/DefaultLifecycleObserver;", "onPause", "", "owner", "Landroidx/lifecycle/LifecycleOwner;", "common-ui_release"}, mv = {1, 1, 16})
public final class DisposeOnLifecycleKt$disposeOnPause$1 implements DefaultLifecycleObserver {
    Disposable $disposable;
    Lifecycle $lifecycle;
    
    @Override
    public void f(final LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver$-CC.e(this, owner);
    }

    @Override
    public void e(final LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver$-CC.b(this, owner);
    }

    @Override
    public void d(final LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver$-CC.f(this, owner);
    }

    @Override
    public void c(final LifecycleOwner owner) {
        Intrinsics.checkParameterIsNotNull(owner, "owner");
        $disposable.dispose();
        $lifecycle.b(this);
    }

    @Override
    public void b(final LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver$-CC.a(this, owner);
    }

    @Override
    public void a(final LifecycleOwner owner) {
        androidx.lifecycle.DefaultLifecycleObserver$-CC.d(this, owner);
    }
}
