package com.dradario.familytracker.location;

import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = { "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u00020\u0001B\u001f\b\u0007\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u0012\u0006\u0010\t\u001a\u00020\n\u00a2\u0006\u0002\u0010\u000bJ\u0015\u0010\f\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002H\u0096\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = { "Lcom/dradario/familytracker/location/GetPlacesForLocationsUseCase;", "Lkotlin/Function0;", "Lio/reactivex/Single;", "", "Lcom/dradario/familytracker/business/groups/domain/model/Place;", "getActiveGroup", "Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;", "groupsLocalDataSource", "Lcom/dradario/familytracker/business/groups/data/local/datasource/GroupsLocalDataSource;", "placesLocalDataSource", "Lcom/dradario/familytracker/business/groups/data/local/datasource/PlacesLocalDataSource;", "(Lcom/dradario/familytracker/business/groups/domain/usecase/GetActiveGroupUseCase;Lcom/dradario/familytracker/business/groups/data/local/datasource/GroupsLocalDataSource;Lcom/dradario/familytracker/business/groups/data/local/datasource/PlacesLocalDataSource;)V", "invoke", "app_prodRelease" }, mv = { 1, 1, 16 })
public final class GetPlacesForLocationsUseCase implements Function0<Single<List<Place>>> {
    private final GetActiveGroupUseCase getActiveGroup;

    private final GroupsLocalDataSource groupsLocalDataSource;

    private final PlacesLocalDataSource placesLocalDataSource;

    public GetPlacesForLocationsUseCase(GetActiveGroupUseCase getActiveGroup, GroupsLocalDataSource groupsLocalDataSource, PlacesLocalDataSource placesLocalDataSource) {
        super();
        Intrinsics.checkParameterIsNotNull(getActiveGroup, "getActiveGroup");
        Intrinsics.checkParameterIsNotNull(groupsLocalDataSource, "groupsLocalDataSource");
        Intrinsics.checkParameterIsNotNull(placesLocalDataSource, "placesLocalDataSource");
        this.getActiveGroup = getActiveGroup;
        this.groupsLocalDataSource = groupsLocalDataSource;
        this.placesLocalDataSource = placesLocalDataSource;
    }

    @Override
    public Single<List<Place>> invoke() {
        Single places = this.groupsLocalDataSource.getGroups().map((Function)(new Function() {
            public final Group apply(List it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return GetPlacesForLocationsUseCase.this.getActiveGroup.invoke(it);
            }

            @Override
            public Object apply(Object o) {
                return apply((List)o);
            }
        })).flatMap((Function)(new Function() {
            public final Single apply(Group it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return GetPlacesForLocationsUseCase.this.placesLocalDataSource.getByGroupId(it.getId());
            }

            @Override
            public Object apply(Object o) {
                return apply((Group)o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(places, "groupsLocalDataSource.ge…rce.getByGroupId(it.id) }");
        return places;
    }
}
