/*
 * Final mapping step of the SMS invite chain: pairs the created link with the phone number given
 * at construction, yielding the (link, phone) pair that the sending step unpacks.
 */
package com.dradario.familytracker.invite.domain.usecase;

import com.dradario.familytracker.invite.domain.model.PhoneNumber;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;

final class LinkWithPhoneMapper implements Function<String, Pair<String, PhoneNumber>> {
    private final PhoneNumber number;

    LinkWithPhoneMapper(PhoneNumber number) {
        this.number = number;
    }

    @Override
    public Pair<String, PhoneNumber> apply(String p1) {
        return TuplesKt.to(p1, number);
    }
}
