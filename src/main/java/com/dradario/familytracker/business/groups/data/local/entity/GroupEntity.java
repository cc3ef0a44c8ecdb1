/*
 * Immutable value holding a group's id, name, premium flag and member list, with value-based
 * equality, hashing and a readable string; GroupMappingKt turns it into a domain Group.
 */
package com.dradario.familytracker.business.groups.data.local.entity;

import com.dradario.familytracker.business.groups.domain.model.GroupMember;

import java.util.List;
import java.util.Objects;

public final class GroupEntity {

    private final String id;
    private final String name;
    private final boolean isPremium;
    /**
     * The list reference is stored as passed, and equality compares lists element by element.
     */
    private final List<GroupMember> members;

    public GroupEntity(String id, String name, boolean isPremium, List<GroupMember> members) {
        this.id = id;
        this.name = name;
        this.isPremium = isPremium;
        this.members = members;
    }

    /**
     * Builds a new instance from all four given values; none are taken from this one.
     */
    public final GroupEntity copy(String id, String name, boolean isPremium, List<GroupMember> members) {
        return new GroupEntity(id, name, isPremium, members);
    }

    public final String getId() {
        return id;
    }

    public final List<GroupMember> getMembers() {
        return members;
    }

    public final String getName() {
        return name;
    }

    public final boolean isPremium() {
        return isPremium;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be a
        // GroupEntity with all four fields equal, nulls matching nulls.
        if (this != o) {
            if (o instanceof GroupEntity) {
                GroupEntity other = (GroupEntity) o;
                if (Objects.equals(id, other.id) && Objects.equals(name, other.name)
                        && isPremium == other.isPremium && Objects.equals(members, other.members)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields with multiplier 31 in declaration order, null counting as 0; e.g. all
        // fields null and isPremium true gives ((0*31+0)*31+1)*31+0 = 31.
        int result = (id != null ? id.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (isPremium ? 1 : 0)) * 31;
        return result + (members != null ? members.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GroupEntity(id=" + id + ", name=" + name + ", isPremium=" + isPremium + ", members=" + members + ")";
    }
}
