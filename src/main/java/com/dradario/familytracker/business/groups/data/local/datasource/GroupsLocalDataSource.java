/*
 * Local store contract for groups: observe streams the stored list, getGroups reads it once, and
 * Completable calls save, flag premium or clear everything.
 */
package com.dradario.familytracker.business.groups.data.local.datasource;

import com.dradario.familytracker.business.groups.domain.model.Group;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface GroupsLocalDataSource {

    Flowable<List<Group>> observe();

    Single<List<Group>> getGroups();

    Completable save(List<Group> groups);

    Completable setPremium(boolean premiumEnabled);

    Completable deleteAll();
}
