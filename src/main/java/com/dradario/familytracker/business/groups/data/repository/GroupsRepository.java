package com.dradario.familytracker.business.groups.data.repository;

import android.annotation.SuppressLint;

import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;
import com.dradario.familytracker.data.repository.GroupRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CheckResult")
public final class GroupsRepository {

    private final GroupsLocalDataSource localGroupsDataSource;
    private final PlacesLocalDataSource localPlacesDataSource;
    private final GroupRepository remoteGroupsDataSource;
    private final UserProperties userProperties;

    public GroupsRepository(GroupRepository remoteGroupsDataSource,
                     GroupsLocalDataSource localGroupsDataSource,
                     PlacesLocalDataSource localPlacesDataSource,
                     UserProperties userProperties) {

        this.remoteGroupsDataSource = remoteGroupsDataSource;
        this.localGroupsDataSource = localGroupsDataSource;
        this.localPlacesDataSource = localPlacesDataSource;
        this.userProperties = userProperties;
    }

    /**
     * Saves the groups first, then places, then reads the groups back from the local store, so
     * callers get what is stored rather than the input list.
     */
    private w<List<Group>> saveGroupsAndPlaces(List<GroupWithPlaces> groupsWithPlaces) {
        final List<Group> groups = new ArrayList<>(CollectionsKt.a((Iterable) groupsWithPlaces, 10));
        Iterator<GroupWithPlaces> iterator = groupsWithPlaces.iterator();

        // Groups are collected in input order, so the stored order matches the remote order.
        while (iterator.hasNext()) {
            groups.add(iterator.next().getGroup());
        }

        w result = localGroupsDataSource.save(groups).a((io.reactivex.functions.Action)(new io.reactivex.functions.Action() {
            public final void run() {
                Iterator iterator = groups.iterator();

                // Called once per group, in list order.
                while (iterator.hasNext()) {
                    Group group = (Group) iterator.next();
                    GroupsRepository.this.userProperties.setGroupMembersCount(group.getMembers().size());
                }

            }
        })).a((io.reactivex.CompletableSource)this.savePlaces(groupsWithPlaces)).a(localGroupsDataSource.getGroups());
        Intrinsics.checkExpressionValueIsNotNull(result, "localGroupsDataSource.sa\u2026psDataSource.getGroups())");
        return (w)result;
    }

    /**
     * Each GroupWithPlaces is handled on its own: its places are saved, then its place count is
     * recorded.
     */
    private final b savePlaces(final List<GroupWithPlaces> groups) {
        b completable = Observable.a((Iterable)groups).c((Function)(new Function<GroupWithPlaces, io.reactivex.CompletableSource>() {
            public final io.reactivex.CompletableSource apply(final GroupWithPlaces it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return localPlacesDataSource.save(it.getPlaces()).a((io.reactivex.functions.Action)
                        (new io.reactivex.functions.Action() {
                            public final void run() {
                                userProperties.setGroupPlacesCount(it.getPlaces().size());
                            }
                        }));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Observable.fromIterable(\u2026ces.size) }\n            }");
        return completable;
    }

    /**
     * Saves the single remote group as a one-element list and then emits the first stored group.
     * FirstGroupSelector throws if the store is still empty after the save.
     */
    private final w<Group> createDefault() {
        w result = remoteGroupsDataSource.getGroup().a((Function) (new Function<Group, w<Group>>() {
            public final w<Group> apply(Group group) {
                Intrinsics.checkParameterIsNotNull(group, "group");
                return localGroupsDataSource.save(CollectionsKt.a(group))
                        .a(localGroupsDataSource.getGroups()
                                .e(FirstGroupSelector.INSTANCE));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "remoteGroupsDataSource.c\u2026          )\n            }");
        return (w)result;
    }

    /**
     * Only the remote is called here. The local groups store is not changed by this method.
     */
    public final b removeGroupMember(String groupId, String groupMemberId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(groupMemberId, "groupMemberId");
        return remoteGroupsDataSource.removeMember(groupId, groupMemberId);
    }

    /**
     * Writes the flag to the local store only, with no remote call.
     */
    public final b updatePremiumStatus(boolean isPremium) {
        return localGroupsDataSource.setPremium(isPremium);
    }

    // Falls back to a newly created default group when the remote returns no groups.
    public final w<List<Group>> fetch() {
        w result = remoteGroupsDataSource.getGroupsWithPlaces().a(NonEmptyGroupWithPlacesFilter.INSTANCE).a(createDefault().e((Function) GroupToWithPlacesMapper.INSTANCE)).a((Function)(new Function<List<GroupWithPlaces>, w<List<Group>>>() {
            public final w<List<Group>> apply(List<GroupWithPlaces> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return saveGroupsAndPlaces(it);
            }
        }));

        Intrinsics.checkExpressionValueIsNotNull(result, "remoteGroupsDataSource.g\u2026saveGroupsAndPlaces(it) }");
        return (w)result;
    }

    // Uses the cached groups and fetches them from the remote when the cache is empty.
    public final w<List<Group>> get() {
        // fetch() is built each time get() is called, even when the cache turns out to hold
        // groups.
        w result = localGroupsDataSource.getGroups().a(NonEmptyGroupsFilter.INSTANCE).a(fetch());
        Intrinsics.checkExpressionValueIsNotNull(result, "localGroupsDataSource.ge\u2026  .switchIfEmpty(fetch())");
        return (w)result;
    }

    /**
     * No remote fallback, so an empty local store yields an empty list.
     */
    public final w<List<Group>> getFromCache() {
        return (w)localGroupsDataSource.getGroups();
    }

    /**
     * Deletes local data only. No remote call is made here.
     */
    public final b leaveAllGroups() {
        return localGroupsDataSource.deleteAll();
    }

    public final Flowable<List<Group>> observe() {
        return localGroupsDataSource.getAll();
    }

    /**
     * Runs a full fetch and discards the resulting list.
     */
    public final b update() {
        b completable = fetch().d();
        Intrinsics.checkExpressionValueIsNotNull(completable, "fetch().ignoreElement()");
        return completable;
    }
}
