/*
 * Turns an address name into coordinates through the geocoding repository. It is a Kotlin function
 * from a string to an RxJava Maybe of a pair of doubles.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import io.reactivex.Maybe;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GeocodeAddressUseCase implements Function1<String, Maybe<Pair<Double, Double>>> {
    private final GeocodingRepository addressRepository;

    public GeocodeAddressUseCase(GeocodingRepository geocodingRepository) {
        Intrinsics.checkParameterIsNotNull(geocodingRepository, "repository");
        this.addressRepository = geocodingRepository;
    }

    @Override
    public Maybe<Pair<Double, Double>> invoke(String addressName) {
        Intrinsics.checkParameterIsNotNull(addressName, "addressName");
        // Callers must handle the Maybe completing with no value as well as emitting a pair.
        return this.addressRepository.getLocation(addressName);
    }
}
