/*
 * Mapping step that pairs the id of the first group in a list with the phone number fixed at
 * construction, giving the (groupId, phone) pair that the SMS invite chain unpacks next.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.business.groups.domain.model.Group;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

final class GroupIdWithPhoneMapper implements Function<List<Group>, Pair<String, PhoneNumber>> {
    private final PhoneNumber number;

    GroupIdWithPhoneMapper(PhoneNumber number) {
        this.number = number;
    }

    @Override
    public Pair<String, PhoneNumber> apply(List<Group> p1) {
        // Kotlin's first throws NoSuchElementException on an empty list, which inside an Rx map
        // becomes an error of the stream.
        return TuplesKt.to(CollectionsKt.first(p1).getId(), number);
    }
}
