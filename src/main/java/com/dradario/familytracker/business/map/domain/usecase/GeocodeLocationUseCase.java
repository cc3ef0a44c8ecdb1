/*
 * Reverse-geocodes a latitude and longitude into an address name through the geocoding repository.
 * It can be called directly with primitive doubles or as a Kotlin two-argument function.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.GeocodingRepository;
import io.reactivex.Single;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GeocodeLocationUseCase implements Function2<Double, Double, Single<String>> {
    private final GeocodingRepository addressRepository;

    public GeocodeLocationUseCase(GeocodingRepository geocodingRepository) {
        Intrinsics.checkParameterIsNotNull(geocodingRepository, "repository");
        this.addressRepository = geocodingRepository;
    }

    public Single<String> geocode(double latitude, double longitude) {
        return this.addressRepository.getAddressName(latitude, longitude);
    }

    @Override
    public Single<String> invoke(Double latitude, Double longitude) {
        // Unboxing the Double arguments throws a NullPointerException if either one is null,
        // before the repository is reached.
        return geocode(latitude.doubleValue(), longitude.doubleValue());
    }
}
