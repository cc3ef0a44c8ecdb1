/*
 * Supplies country dial-code lists to the domain layer as Singles. One list comes from the fixed
 * priority locales; the other covers every region the phone-number library supports, sorted by
 * country name. Each list is built only when the Single is subscribed, and the work runs on the
 * RxJava io scheduler.
 */
package com.dradario.familytracker.invite.data.repository;

import com.dradario.familytracker.invite.domain.model.CountryCode;
import com.dradario.familytracker.invite.domain.usecase.CountryCodesRepository;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidCountryCodeProvider implements CountryCodesRepository {

    @Override
    public Single<List<CountryCode>> getPriorityCountries() {
        // fromCallable defers the loader until subscription and runs it again on each
        // subscription; subscribeOn keeps the lookup off the caller's thread.
        Single countryCodes = Single.fromCallable(LocaleCountryCodesLoader.INSTANCE).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(countryCodes, "Single.fromCallable {\n  …scribeOn(Schedulers.io())");
        return countryCodes;
    }

    @Override
    public Single<List<CountryCode>> getAllCountryCodes() {
        // Same deferral and threading as the priority list, but with the full sorted region list.
        Single countryCodes = Single.fromCallable(SupportedRegionCodesLoader.INSTANCE).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(countryCodes, "Single.fromCallable {\n  …scribeOn(Schedulers.io())");
        return countryCodes;
    }

}
