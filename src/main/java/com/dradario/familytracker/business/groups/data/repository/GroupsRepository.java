package com.dradario.familytracker.business.groups.data.repository;

import android.annotation.SuppressLint;

import com.dradario.familytracker.business.groups.data.local.datasource.GroupsLocalDataSource;
import com.dradario.familytracker.business.groups.data.local.datasource.PlacesLocalDataSource;
import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.data.network.model.GroupWithPlaces;
import com.dradario.familytracker.data.repository.GroupRepository;
import com.dradario.familytracker.common.business.data.UserProperties;

import j.b.b;
import j.b.e0.i_2;
import j.b.h_2;
import j.b.q_2;
import j.b.w;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import l.d0.m_2;
import l.j0.d.k_2;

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
        final List<Group> groups = new ArrayList<>(m_2.a((Iterable) groupsWithPlaces, 10));
        Iterator<GroupWithPlaces> iterator = groupsWithPlaces.iterator();

        // Groups are collected in input order, so the stored order matches the remote order.
        while (iterator.hasNext()) {
            groups.add(iterator.next().getGroup());
        }

        w result = localGroupsDataSource.save(groups).a((j.b.e0.a)(new j.b.e0.a() {
            public final void run() {
                Iterator iterator = groups.iterator();

                // Called once per group, in list order.
                while (iterator.hasNext()) {
                    Group group = (Group) iterator.next();
                    GroupsRepository.this.userProperties.setGroupMembersCount(group.getMembers().size());
                }

            }
        })).a((j.b.f_2)this.savePlaces(groupsWithPlaces)).a(localGroupsDataSource.getGroups());
        k_2.a(result, "localGroupsDataSource.sa\u2026psDataSource.getGroups())");
        return (w)result;
    }

    /**
     * Each GroupWithPlaces is handled on its own: its places are saved, then its place count is
     * recorded.
     */
    private final b savePlaces(final List<GroupWithPlaces> groups) {
        b completable = q_2.a((Iterable)groups).c((i_2)(new i_2<GroupWithPlaces, j.b.f_2>() {
            public final j.b.f_2 apply(final GroupWithPlaces it) {
                k_2.b(it, "it");
                return localPlacesDataSource.save(it.getPlaces()).a((j.b.e0.a)
                        (new j.b.e0.a() {
                            public final void run() {
                                userProperties.setGroupPlacesCount(it.getPlaces().size());
                            }
                        }));
            }
        }));
        k_2.a(completable, "Observable.fromIterable(\u2026ces.size) }\n            }");
        return completable;
    }

    /**
     * Saves the single remote group as a one-element list and then emits the first stored group.
     * FirstGroupSelector throws if the store is still empty after the save.
     */
    private final w<Group> createDefault() {
        w result = remoteGroupsDataSource.getGroup().a((i_2) (new i_2<Group, w<Group>>() {
            public final w<Group> apply(Group group) {
                k_2.b(group, "group");
                return localGroupsDataSource.save(m_2.a(group))
                        .a(localGroupsDataSource.getGroups()
                                .e(FirstGroupSelector.INSTANCE));
            }
        }));
        k_2.a(result, "remoteGroupsDataSource.c\u2026          )\n            }");
        return (w)result;
    }

    /**
     * Only the remote is called here. The local groups store is not changed by this method.
     */
    public final b removeGroupMember(String groupId, String groupMemberId) {
        k_2.b(groupId, "groupId");
        k_2.b(groupMemberId, "groupMemberId");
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
        w result = remoteGroupsDataSource.getGroupsWithPlaces().a(NonEmptyGroupWithPlacesFilter.INSTANCE).a(createDefault().e((i_2) GroupToWithPlacesMapper.INSTANCE)).a((i_2)(new i_2<List<GroupWithPlaces>, w<List<Group>>>() {
            public final w<List<Group>> apply(List<GroupWithPlaces> it) {
                k_2.b(it, "it");
                return saveGroupsAndPlaces(it);
            }
        }));

        k_2.a(result, "remoteGroupsDataSource.g\u2026saveGroupsAndPlaces(it) }");
        return (w)result;
    }

    // Uses the cached groups and fetches them from the remote when the cache is empty.
    public final w<List<Group>> get() {
        // fetch() is built each time get() is called, even when the cache turns out to hold
        // groups.
        w result = localGroupsDataSource.getGroups().a(NonEmptyGroupsFilter.INSTANCE).a(fetch());
        k_2.a(result, "localGroupsDataSource.ge\u2026  .switchIfEmpty(fetch())");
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

    public final h_2<List<Group>> observe() {
        return localGroupsDataSource.getAll();
    }

    /**
     * Runs a full fetch and discards the resulting list.
     */
    public final b update() {
        b completable = fetch().d();
        k_2.a(completable, "fetch().ignoreElement()");
        return completable;
    }
}
