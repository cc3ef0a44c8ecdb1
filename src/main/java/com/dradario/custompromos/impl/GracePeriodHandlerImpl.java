package com.dradario.custompromos.impl;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

@Metadata(d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\b\0\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0011\u001a\u00020\u0012H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\u00020\u00068VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0007R\u001b\u0010\b\u001a\u00020\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u001c\u0010\u000e\u001a\u0010\u0012\f\u0012\n \u0010*\u0004\u0018\u00010\u00060\u00060\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lcom/dradario/custompromos/promos/GracePeriodHandlerImpl;",
        "Lcom/dradario/custompromos/promos/GracePeriodHandler;", "gracePeriodSeconds", "", "(J)V", "isGracePeriod", "",
        "()Z", "updaterDisposable", "Lio/reactivex/disposables/Disposable;", "getUpdaterDisposable",
        "()Lio/reactivex/disposables/Disposable;", "updaterDisposable$delegate", "Lkotlin/Lazy;", "updaterSubject",
        "Lio/reactivex/subjects/BehaviorSubject;", "kotlin.jvm.PlatformType", "updateGracePeriod", "", "Companion",
        "Custom Promos.android"}, mv = {1, 1, 16})
public final class GracePeriodHandlerImpl implements GracePeriodHandler {
    @Deprecated
    public static final Companion COMPANION;
    private static final String TAG;
    private final long gracePeriodSeconds;
    private final BehaviorSubject<Boolean> updaterSubject;

    static {
        (new KProperty[1])[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GracePeriodHandlerImpl.class), "updaterDisposable",
                "getUpdaterDisposable()Lio/reactivex/disposables/Disposable;"));
        COMPANION = new Companion(null);
        String simpleName = GracePeriodHandler.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "GracePeriodHandler::class.java.simpleName");
        TAG = simpleName;
    }

    public GracePeriodHandlerImpl(long gracePeriodSeconds) {
        this.gracePeriodSeconds = gracePeriodSeconds;
        BehaviorSubject subject = BehaviorSubject.createDefault(Boolean.valueOf(false));
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(false)");
        updaterSubject = subject;
        @Metadata(d1 = "\0\n\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>",
                "Lio/reactivex/disposables/Disposable;", "kotlin.jvm.PlatformType", "invoke"}, mv = {1, 1, 16})
        final class UpdaterDisposableFactory extends Lambda<Disposable> implements Function0<Disposable> {
            UpdaterDisposableFactory() {
                super(0);
            }

            @Override
            public final Disposable invoke() {
                // once the grace period has elapsed after a true value, reset the subject to false
                return accessUpdaterSubject(GracePeriodHandlerImpl.this)
                        .debounce(accessGracePeriodSeconds(GracePeriodHandlerImpl.this), TimeUnit.SECONDS)
                        .filter(TruthyFilter.INSTANCE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public final void accept(Boolean value) {
                                accessUpdaterSubject(GracePeriodHandlerImpl.this).onNext(Boolean.valueOf(false));
                                getCompanion();
                                Log.d(getTag(), "Grace period finished!");
                            }
                        });
            }
        }
        LazyKt.lazy(new UpdaterDisposableFactory());
    }

    public static final long accessGracePeriodSeconds(GracePeriodHandlerImpl handler) {
        return handler.gracePeriodSeconds;
    }

    public static final Companion getCompanion() {
        return COMPANION;
    }

    public static final BehaviorSubject accessUpdaterSubject(GracePeriodHandlerImpl handler) {
        return handler.updaterSubject;
    }

    public static final String getTag() {
        return TAG;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
