/*
 * Mapping step in the SMS invite chain that pairs the invite id from the invite manager with the
 * phone number fixed at construction, so the number reaches the link-creation step.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.PhoneNumber;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;

final class InviteIdWithPhoneMapper implements Function<String, Pair<String, PhoneNumber>> {
    private final PhoneNumber number;

    InviteIdWithPhoneMapper(PhoneNumber number) {
        this.number = number;
    }

    @Override
    public Pair<String, PhoneNumber> apply(String p1) {
        return TuplesKt.to(p1, number);
    }
}
