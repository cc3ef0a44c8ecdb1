/*
 * Reads and writes the group list through GroupsDao, converting stored GroupEntity rows to domain
 * Group objects and running each DAO call on the RxJava io scheduler. Reads map the DAO's results
 * straight through toGroups. Saving first loads the stored groups, then merges them into the
 * incoming list so that matching members keep their stored avatar background colour, and only then
 * writes the result.
 */
package com.dradario.familytracker.business.groups.data.local.datasource

import com.dradario.familytracker.group.data.local.dao.GroupsDao
import com.dradario.familytracker.business.groups.data.local.entity.GroupEntity
import com.dradario.familytracker.business.groups.data.local.entity.GroupMappingKt
import com.dradario.familytracker.business.groups.domain.model.Group
import com.dradario.familytracker.business.groups.domain.model.GroupMember
import com.dradario.familytracker.business.groups.domain.model.GroupMapperKt
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RoomGroupsLocalDataSource(private val groupsDao: GroupsDao) : GroupsLocalDataSource {

    /**
     * Each DAO emission is converted to domain groups, and subscribeOn puts the DAO subscription
     * on the io scheduler.
     */
    override fun observe(): Flowable<List<Group>> {
        return groupsDao.observe()
            .map { it.toGroups() }
            .subscribeOn(Schedulers.io())
    }

    override fun getGroups(): Single<List<Group>> {
        return groupsDao.getGroups()
            .map { it.toGroups() }
            .subscribeOn(Schedulers.io())
    }

    override fun save(groups: List<Group>): Completable {
        // The stored list is read before writing because saveGroups alone would replace every
        // member's avatarBackgroundColor with the incoming value.
        return groupsDao.getGroups()
            .subscribeOn(Schedulers.io())
            .map { old -> updateGroups(old, groups.map { GroupMapperKt.toGroupEntity(it) }) }
            .flatMapCompletable { groupsDao.saveGroups(it) }
    }

    override fun setPremium(isPremium: Boolean): Completable {
        return groupsDao.updatePremiumStatus(isPremium).subscribeOn(Schedulers.io())
    }

    override fun deleteAll(): Completable {
        return groupsDao.deleteAll().subscribeOn(Schedulers.io())
    }

    // Keeps the new groups, carrying over each known member's avatar colour from the stored groups.
    private fun updateGroups(oldGroups: List<GroupEntity>, newGroups: List<GroupEntity>): List<GroupEntity> {
        // Example: with stored [g1] and incoming [g1', g2], g2 passes unchanged, and g1' keeps its
        // own fields and members, except that members also found in g1 take g1's colour. A stored
        // group missing from the incoming list is dropped.
        return newGroups.updateItems(newItems = oldGroups, keySelector = GroupEntity::getId) { groupReceiver, groupArg ->
            groupReceiver.copy(groupReceiver.id, groupReceiver.name, groupReceiver.isPremium,
                groupReceiver.members.updateItems(
                    newItems = groupArg.members,
                    keySelector = GroupMember::getId,
                    update = { memberReceiver, memberArg ->
                        memberReceiver.copy(memberReceiver.id, memberReceiver.name, memberReceiver.avatar, memberReceiver.isAdmin, memberReceiver.batteryCharge, memberArg.avatarBackgroundColor, memberReceiver.isPremium)
                    }
                )
            )
        }
    }

    // Items of the receiver whose key also appears in newItems are replaced by update(receiver, arg).
    private fun <T> List<T>.updateItems(
        newItems: List<T>,
        keySelector: (T) -> Any,
        update: (receiver: T, arg: T) -> T
    ): List<T> {
        // mutableMapOf keeps insertion order, so results follow the receiver's order, and a
        // repeated key keeps its first position but its last value.
        val merged = mutableMapOf<Any, T>()

        this.forEach { item -> merged[keySelector(item)] = item }

        newItems.forEach { itemNew ->
            val key = keySelector(itemNew)
            // Keys found only in newItems are skipped, so the result never has more entries than
            // the receiver has distinct keys.
            if (merged.containsKey(key)) {
                merged[key] = update(merged.getValue(key), itemNew)
            }
        }

        return merged.values.toList()
    }

    private fun List<GroupEntity>.toGroups(): List<Group> {
        return this.map { GroupMappingKt.toGroup(it) }
    }
}
