/*
 * Pairs a domain group with the domain places that belong to it; toGroupWithPlaces builds it. Both
 * parts are required at construction and never reassigned, and equality and hashing are defined
 * over the pair.
 */
package com.dradario.familytracker.data.network.model;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.business.groups.domain.model.Place;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupWithPlaces {
    private final Group group;
    private final List<Place> places;

    public final Group getGroup() {
        return this.group;
    }

    public final List<Place> getPlaces() {
        return this.places;
    }

    /**
     * Both checks throw before assignment, so the getters of a constructed instance never return
     * null.
     */
    public GroupWithPlaces(final Group group, final List<Place> places) {
        Intrinsics.checkParameterIsNotNull(group, "group");
        Intrinsics.checkParameterIsNotNull(places, "places");
        this.group = group;
        this.places = places;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof GroupWithPlaces) {
                final GroupWithPlaces other = (GroupWithPlaces) o;
                if (Intrinsics.areEqual(this.group, other.group) && Intrinsics.areEqual(this.places, other.places)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Group group = this.group;
        int result;
        // The group's hash is multiplied by 31 and the list's hash is added. Example: a group hash
        // of 2 and a places hash of 5 give 67.
        result = ((group != null) ? group.hashCode() : 0);
        result *= 31;

        final List places = this.places;
        result += ((places != null) ? places.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GroupWithPlaces(group=" + this.group + ", places=" + this.places + ")";
    }
}
