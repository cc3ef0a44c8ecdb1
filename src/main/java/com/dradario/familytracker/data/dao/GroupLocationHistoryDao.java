package com.dradario.familytracker.data.dao;

import com.dradario.familytracker.history.data.GroupLocationHistoryEntity;

import j.b.h_2;
import j.b.w;

import java.util.List;

public abstract class GroupLocationHistoryDao {
    public abstract void deleteSynchronously(String groupId);

    public abstract void insertSynchronously(List<GroupLocationHistoryEntity> locations);

    public abstract w<List<GroupLocationHistoryEntity>> get(String groupId);

    public abstract h_2<List<GroupLocationHistoryEntity>> observe(String groupId);

    // Replaces the stored history of the group that the first location belongs to.
    public void saveSynchronously(List<GroupLocationHistoryEntity> locations) {
        // An empty list leaves stored history untouched. Only the first item's group is cleared,
        // so items from other groups are added without their old rows being removed. The delete
        // must come before the insert, or it would remove the new rows.
        if (!locations.isEmpty()) {
            deleteSynchronously(locations.get(0).getGroupId());
            insertSynchronously(locations);
        }
    }

    /**
     * The list is captured by reference. saveSynchronously runs only when run() is invoked, and it
     * sees the list as it is at that moment.
     */
    public final j.b.b save(final List<GroupLocationHistoryEntity> locations) {
        j.b.b completable = j.b.b.c(new j.b.e0.a() {
            @Override
            public final void run() {
                GroupLocationHistoryDao.this.saveSynchronously(locations);
            }
        });
        return completable;
    }
}
