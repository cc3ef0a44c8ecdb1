package com.dradario.familytracker.common.business.usecase;

import io.reactivex.Completable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\t\u0010\u0006\u001a\u00020\u0002H\u0096\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"},
        d2 = {"Lcom/dradario/familytracker/common/business/usecase/EnsureNetworkConnectionUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Completable;", "isNetworkAvailable", "Lcom/dradario/familytracker/common/business/usecase/IsNetworkAvailableUseCase;", "(Lcom/dradario/familytracker/common/business/usecase/IsNetworkAvailableUseCase;)V", "invoke", "common-business_release"}
)
public final class EnsureNetworkConnectionUseCase implements Function0<Completable> {

    private final IsNetworkAvailableUseCase isNetworkAvailableUseCase;

    @Override
    public Completable invoke() {
        Completable completable = this.isNetworkAvailableUseCase.invoke().flatMapCompletable(NetworkErrorMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(completable, "isNetworkAvailable()\n   \u2026          }\n            }");
        return completable;
    }

    public EnsureNetworkConnectionUseCase(IsNetworkAvailableUseCase isNetworkAvailable) {
        Intrinsics.checkParameterIsNotNull(isNetworkAvailable, "isNetworkAvailable");
        this.isNetworkAvailableUseCase = isNetworkAvailable;
    }
}
