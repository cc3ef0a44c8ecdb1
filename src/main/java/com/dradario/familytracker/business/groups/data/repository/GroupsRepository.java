/*
 * Moves group data between the remote GroupRepository and the local group and place stores. fetch
 * loads groups with their places from the remote. saveGroupsAndPlaces then writes the groups, then
 * the places, and reads the stored groups back, updating member and place counts in UserProperties
 * along the way. get serves the cache and calls fetch only when the cached list is empty. Most of
 * the other methods hand a single call to one source.
 */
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
     * The emitted list is whatever localGroupsDataSource.getGroups() returns after both writes,
     * not the input list itself.
     */
    private Single<List<Group>> saveGroupsAndPlaces(List<GroupWithPlaces> groupsWithPlaces) {
        // collectionSizeOrDefault returns a Collection's size, falling back to 10 only for other
        // iterables, so the capacity here equals the input size.
        final List<Group> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) groupsWithPlaces, 10));
        Iterator<GroupWithPlaces> iterator = groupsWithPlaces.iterator();

        while (iterator.hasNext()) {
            groups.add(iterator.next().getGroup());
        }

        // Each group's member count is written in turn, so the last group's count is the one that
        // stays: for groups with 3 and 5 members it ends at 5. andThen starts savePlaces only
        // after the group save completes and reads the groups only after that, and an error at any
        // step ends the chain.
        Single result = localGroupsDataSource.save(groups).doOnComplete((io.reactivex.functions.Action)(new io.reactivex.functions.Action() {
            public final void run() {
                Iterator iterator = groups.iterator();

                while (iterator.hasNext()) {
                    Group group = (Group) iterator.next();
                    GroupsRepository.this.userProperties.setGroupMembersCount(group.getMembers().size());
                }

            }
        })).andThen((io.reactivex.CompletableSource)this.savePlaces(groupsWithPlaces)).andThen(localGroupsDataSource.getGroups());
        Intrinsics.checkExpressionValueIsNotNull(result, "localGroupsDataSource.sa\u2026psDataSource.getGroups())");
        return (Single)result;
    }

    /**
     * Each GroupWithPlaces is handled on its own: its stored places are replaced by the fetched ones (a place deleted on the server goes), then its place count is
     * recorded.
     */
    private final Completable savePlaces(final List<GroupWithPlaces> groups) {
        // flatMapCompletable subscribes to every group's replace without waiting for the previous
        // one, so the place count that stays is that of the group whose replace completes last. An
        // empty list completes at once.
        Completable completable = Observable.fromIterable((Iterable)groups).flatMapCompletable((Function)(new Function<GroupWithPlaces, io.reactivex.CompletableSource>() {
            public final io.reactivex.CompletableSource apply(final GroupWithPlaces it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return localPlacesDataSource.replace(it.getGroup().getId(), it.getPlaces()).doOnComplete((io.reactivex.functions.Action)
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
     * Gets a group from the remote and stores it locally, then emits the first entry of the cached
     * list through FirstGroupSelector instead of returning the remote object itself.
     */
    private final Single<Group> createDefault() {
        Single result = remoteGroupsDataSource.getGroup().flatMap((Function) (new Function<Group, Single<Group>>() {
            public final Single<Group> apply(Group group) {
                Intrinsics.checkParameterIsNotNull(group, "group");
                return localGroupsDataSource.save(CollectionsKt.listOf(group))
                        .andThen(localGroupsDataSource.getGroups()
                                .map(FirstGroupSelector.INSTANCE));
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(result, "remoteGroupsDataSource.c\u2026          )\n            }");
        return (Single)result;
    }

    /**
     * Only the remote is told; the local group cache is not touched here.
     */
    public final Completable removeGroupMember(String groupId, String groupMemberId) {
        Intrinsics.checkParameterIsNotNull(groupId, "groupId");
        Intrinsics.checkParameterIsNotNull(groupMemberId, "groupMemberId");
        return remoteGroupsDataSource.removeMember(groupId, groupMemberId);
    }

    /**
     * Only the local store is changed; nothing here sends the premium flag to the remote.
     */
    public final Completable updatePremiumStatus(boolean isPremium) {
        return localGroupsDataSource.setPremium(isPremium);
    }

    // Falls back to a newly created default group when the remote returns no groups.
    public final Single<List<Group>> fetch() {
        // filter turns an empty remote list into an empty Maybe, which triggers switchIfEmpty.
        // createDefault() is called whenever fetch() builds the chain, but its Single is
        // subscribed only in the empty case. Both branches end in saveGroupsAndPlaces, so a
        // default group is written there as well, with an empty place list.
        Single result = remoteGroupsDataSource.getGroupsWithPlaces().filter(NonEmptyGroupWithPlacesFilter.INSTANCE).switchIfEmpty(createDefault().map((Function) GroupToWithPlacesMapper.INSTANCE)).flatMap((Function)(new Function<List<GroupWithPlaces>, Single<List<Group>>>() {
            public final Single<List<Group>> apply(List<GroupWithPlaces> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return saveGroupsAndPlaces(it);
            }
        }));

        Intrinsics.checkExpressionValueIsNotNull(result, "remoteGroupsDataSource.g\u2026saveGroupsAndPlaces(it) }");
        return (Single)result;
    }

    // Uses the cached groups and fetches them from the remote when the cache is empty.
    public final Single<List<Group>> get() {
        // fetch() is called, and its chain built, on every call to get(), but it is subscribed
        // only when filter finds the cached list empty.
        Single result = localGroupsDataSource.getGroups().filter(NonEmptyGroupsFilter.INSTANCE).switchIfEmpty(fetch());
        Intrinsics.checkExpressionValueIsNotNull(result, "localGroupsDataSource.ge\u2026  .switchIfEmpty(fetch())");
        return (Single)result;
    }

    /**
     * Unlike get, this emits the cached list even when it is empty and never contacts the remote.
     */
    public final Single<List<Group>> getFromCache() {
        return (Single)localGroupsDataSource.getGroups();
    }

    /**
     * Only local groups are deleted; the remote is not called.
     */
    public final Completable leaveAllGroups() {
        return localGroupsDataSource.deleteAll();
    }

    /**
     * Returns the stream of the same local store that fetch writes into.
     */
    public final Flowable<List<Group>> observe() {
        return localGroupsDataSource.observe();
    }

    public final Completable update() {
        // Runs the full fetch and drops the resulting list, completing once saving has finished or
        // failing with fetch's error.
        Completable completable = fetch().ignoreElement();
        Intrinsics.checkExpressionValueIsNotNull(completable, "fetch().ignoreElement()");
        return completable;
    }
}
