/*
 * Maps a Contact to a PhoneNumber by parsing its phone string with libphonenumber. map hands the
 * stored Context and the phone string to resolveRegion, which takes a default region from
 * PhoneUtils.getSimCountryCode and uses it for both parsing and formatting.
 */
package com.dradario.familytracker.region;

import android.content.Context;

import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.friends.mapping.Mapper;
import com.dradario.familytracker.invite.domain.model.Contact;
import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.model.PhoneNumber;
import com.dradario.familytracker.system.EmptyStringKt;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Turns a contact's phone string into a PhoneNumber with country code and region. It never returns
 * null; when NumberParseException is thrown it falls back to the default region.
 */
public final class ContactRegionResolver implements InviteErrorMapper, Mapper {

    /**
     * Given to PhoneUtils.getSimCountryCode on every map call to find the default region.
     */
    private final Context regionProvider;

    @Override
    public PhoneNumber map(Contact contact) {
        Intrinsics.checkParameterIsNotNull(contact, "contact");
        return this.resolveRegion(this.regionProvider, contact.getPhoneNumber());
    }

    private final PhoneNumber resolveRegion(Context context, String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(phoneUtil, "util");
        String defaultRegion = PhoneUtils.getSimCountryCode(phoneUtil, context);
        try {
            // libphonenumber uses defaultRegion only for numbers written without a leading plus
            // and country code; a string it cannot read throws NumberParseException and lands in
            // the catch block.
            com.google.i18n.phonenumbers.Phonenumber.PhoneNumber phoneNumberProto = phoneUtil.parse(phoneNumber, defaultRegion);
            Intrinsics.checkExpressionValueIsNotNull(phoneNumberProto, "parsed");
            int countryCodeInt = phoneNumberProto.getCountryCode();
            // The region comes from the parsed calling code, not from defaultRegion: for example,
            // "+44 20 7946 0000" parsed with default region "US" gives 44 and region "GB".
            String countryCodeRegion = phoneUtil.getRegionCodeForCountryCode(countryCodeInt);
            // formatPhoneNumber is given defaultRegion, not the parsed region, so in that example
            // it gets "US" while the CountryCode holds "GB".
            String phoneNumberFormatted = PhoneUtils.formatPhoneNumber(phoneNumberProto, defaultRegion);
            Intrinsics.checkExpressionValueIsNotNull(countryCodeRegion, "userRegion");
            CountryCode countryCode = new CountryCode(countryCodeInt, countryCodeRegion);
            return new PhoneNumber(countryCode, phoneNumberFormatted);
        } catch (NumberParseException parseException) {
            // On failure both the calling code and the region come from defaultRegion, and the
            // number text is replaced by EmptyStringKt.empty instead of the input.
            int countryCodeInt = PhoneUtils.getCountryCode(phoneUtil, defaultRegion);
            CountryCode countryCode = new CountryCode(countryCodeInt, defaultRegion);
            String phoneNumberFormatted = EmptyStringKt.empty(StringCompanionObject.INSTANCE);
            return new PhoneNumber(countryCode, phoneNumberFormatted);
        }
    }

    public ContactRegionResolver(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.regionProvider = context;
    }
}
