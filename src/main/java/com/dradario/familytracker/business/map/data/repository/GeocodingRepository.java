/*
 * Turns coordinates into a readable address and an address name into coordinates, through the
 * remote geocoding source. Reverse lookups use only the first result: its formatted address, with
 * the trailing country part cut off, or else the response's global plus code. Forward lookups go
 * through LocationMapper and end empty when no location is found.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.business.map.data.remote.model.Address;
import com.dradario.familytracker.business.map.data.remote.model.AddressComponents;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedAddressResponse;
import com.dradario.familytracker.business.map.data.remote.model.PlusCode;

import io.reactivex.Maybe;
import io.reactivex.Single;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class GeocodingRepository {

    private final GoogleApiRemoteDataSource remote;

    public GeocodingRepository(GoogleApiRemoteDataSource remote) {
        this.remote = remote;
    }

    /**
     * Returns the global plus code, or an empty string when the response has no plus code or the
     * plus code has no global code.
     */
    private String getFilteredCode(GeocodedAddressResponse response) {
        PlusCode plusCode = response.getPlusCode();
        if (plusCode != null) {
            // With no formatted address, the plus code stands for the address.
            String globalCode = plusCode.getGlobalCode();
            return globalCode != null ? globalCode : "";
        }
        return "";
    }

    /**
     * The country part is cut only when some component has the type "country"; otherwise the
     * formatted address is returned whole.
     */
    private String eraseCountry(Address address, String formattedAddress) {
        AddressComponents country = null;

        for (AddressComponents addressComponents : address.getAddressComponents()) {
            if (addressComponents.getTypes().contains("country")) {
                country = addressComponents;
                break;
            }
        }

        // Keeps the text before the last comma, so "A, B, C" becomes "A, B"; with no comma the
        // third argument returns the whole string unchanged.
        return (country == null) ? formattedAddress : StringsKt.substringBeforeLast(formattedAddress, ",", formattedAddress);
    }

    /**
     * Emits a (latitude, longitude) pair, or completes empty when the first result carries no
     * location.
     */
    public Maybe<Pair<Double, Double>> getLocation(String addressName) {
        return remote.getGeocodedLocation(addressName)
                .flatMapMaybe(LocationMapper.INSTANCE);
    }

    public Single<String> getAddressName(double latitude, double longitude) {
        return remote.getGeocodedAddress(latitude, longitude)
                .map(it -> {
                    // Only the first result counts; an empty result list or a missing formatted
                    // address falls through to the plus code.
                    Address address = CollectionsKt.firstOrNull(it.getResults());
                    return (address != null && address.getFormattedAddress() != null)
                            ? eraseCountry(address, address.getFormattedAddress())
                            : getFilteredCode(it);

                });
    }
}
