package com.dradario.familytracker.common.business.usecase;

import com.dradario.familytracker.network.state.NetworkStateChecker;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u000f\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0096\u0002R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b"},
        d2 = {"Lcom/dradario/familytracker/common/business/usecase/IsNetworkAvailableUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "networkChecker", "Lcom/dradario/familytracker/common/network/provider/NetworkStateChecker;", "(Lcom/dradario/familytracker/common/network/provider/NetworkStateChecker;)V", "invoke", "common-business_release"}
)
public final class IsNetworkAvailableUseCase implements Function0<Single<Boolean>> {

    private final NetworkStateChecker networkChecker;

    @Override
    public Single<Boolean> invoke() {
        Single single = Single.fromCallable((Callable) (new Callable() {
            @Override
            public Object call() {
                return this.checkNetworkAvailable();
            }

            public final boolean checkNetworkAvailable() {
                return IsNetworkAvailableUseCase.getNetworkChecker(IsNetworkAvailableUseCase.this).isNetworkAvailable();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable { ne\u2026er.isNetworkAvailable() }");
        return single;
    }

    public static final NetworkStateChecker getNetworkChecker(IsNetworkAvailableUseCase useCase) {
        return useCase.networkChecker;
    }

    public IsNetworkAvailableUseCase(NetworkStateChecker networkChecker) {
        Intrinsics.checkParameterIsNotNull(networkChecker, "networkChecker");
        this.networkChecker = networkChecker;
    }
}
