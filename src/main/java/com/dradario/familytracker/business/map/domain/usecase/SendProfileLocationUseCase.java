package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.BatteryRepository;
import com.dradario.familytracker.business.map.data.repository.ProfileLocationRepository;
import com.dradario.familytracker.map.model.ProfileLocation;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import java.util.List;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u0002\u0012\u0004\u0012\u00020\u00040\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\u0017\u0010\n\u001a\u00020\u00042\f\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00030\u0002H\u0096\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/dradario/familytracker/business/map/domain/usecase/SendProfileLocationUseCase;", "Lkotlin/Function1;", "", "Lcom/dradario/familytracker/business/map/domain/model/ProfileLocation;", "Lio/reactivex/Completable;", "batteryRepository", "Lcom/dradario/familytracker/business/map/data/repository/BatteryRepository;", "profileLocationRepository", "Lcom/dradario/familytracker/business/map/data/repository/ProfileLocationRepository;", "(Lcom/dradario/familytracker/business/map/data/repository/BatteryRepository;Lcom/dradario/familytracker/business/map/data/repository/ProfileLocationRepository;)V", "invoke", "locations", "business-map_release"}, k = 1, mv = {1, 1, 16})
public final class SendProfileLocationUseCase implements Function1<List<ProfileLocation>, Completable> {
    private final BatteryRepository batteryRepository;
    private final ProfileLocationRepository profileLocationRepository;

    public SendProfileLocationUseCase(BatteryRepository batteryRepository, ProfileLocationRepository profileLocationRepository) {
        Intrinsics.checkParameterIsNotNull(batteryRepository, "batteryRepository");
        Intrinsics.checkParameterIsNotNull(profileLocationRepository, "profileLocationRepository");
        this.batteryRepository = batteryRepository;
        this.profileLocationRepository = profileLocationRepository;
    }

    @Override
    public Completable invoke(List<ProfileLocation> locations) {
        Intrinsics.checkParameterIsNotNull(locations, "locations");
        Completable completable = this.batteryRepository.getBatteryCharge().flatMapCompletable(new Function<Integer, CompletableSource>() {
            @Override
            public final Completable apply(Integer batteryCharge) {
                Intrinsics.checkParameterIsNotNull(batteryCharge, "batteryCharge");
                return profileLocationRepository.send(locations, batteryCharge.intValue());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "batteryRepository.getBat…teryCharge)\n            }");
        return completable;
    }
}
