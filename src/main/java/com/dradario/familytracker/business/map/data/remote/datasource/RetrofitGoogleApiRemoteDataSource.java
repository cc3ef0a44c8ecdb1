package com.dradario.familytracker.business.map.data.remote.datasource;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import com.dradario.familytracker.business.map.data.remote.api.GoogleApiService;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedAddressResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodedLocationResponse;
import com.dradario.familytracker.business.map.data.remote.model.GeocodingRequest;
import com.dradario.familytracker.business.map.data.remote.model.ReverseGeocodingRequest;
import com.dradario.familytracker.data.mapper.ResponseMapper;

import io.reactivex.Single;

import java.util.Locale;

/**
 * Remote data source which uses Google Places API and REST API to retrieve a list of address
 * predictions and geocoded addresses and coordinates.
 *
 */
public final class RetrofitGoogleApiRemoteDataSource implements GoogleApiRemoteDataSource {

    /**
     * Backend used for forward and reverse geocoding.
     */
    private final GoogleApiService api;
    /**
     * Used only for autocomplete predictions.
     */
    private final PlacesClient placesClient;
    /**
     * Created once per instance, so every predictions request from this data source carries the
     * same session token.
     */
    private final AutocompleteSessionToken autoCompleteSessionToken;

    /**
     * Instantiates the data source.
     *
     * @param api Google api service
     * @param placesClient The client used to interact with the Places API
     */
    public RetrofitGoogleApiRemoteDataSource(GoogleApiService api, PlacesClient placesClient) {
        this.api = api;
        this.placesClient = placesClient;
        // Token exists before the first predictions call and is never replaced.
        this.autoCompleteSessionToken = AutocompleteSessionToken.newInstance();
    }

    /**
     * Makes a request to obtain a list of predictions from a string query.
     *
     * @param text The string text to autocomplete
     * @param latitude Latitude of the location bias
     * @param longitude Longitude of the location bias
     * @return Single emitting the autocomplete predictions response
     */
    @Override
    public Single<FindAutocompletePredictionsResponse> getPlacePredictions(
            final String text,
            final double latitude,
            final double longitude) {

        // Both corners of the bias rectangle are this same point.
        LatLng location = new LatLng(latitude, longitude);
        // TypeFilter.ADDRESS limits predictions to addresses.
        final FindAutocompletePredictionsRequest request =
                FindAutocompletePredictionsRequest.builder()
                .setTypeFilter(TypeFilter.ADDRESS)
                .setSessionToken(autoCompleteSessionToken)
                .setQuery(text)
                .setLocationBias(RectangularBounds.newInstance(location, location))
                .build();

        // The Places Task is not Rx; the adapter turns its success or failure callback into this
        // Single's single signal.
        return Single.create(it -> RxPlacesAutocompleteAdapter.Companion.attach(it,
                placesClient.findAutocompletePredictions(request)));
    }

    /**
     * Makes a request to obtain a geocoded address from a latitude and longitude pair.
     *
     * @param latitude Latitude
     * @param longitude Longitude
     * @return Single emitting the geocoded address response
     */
    @Override
    public Single<GeocodedAddressResponse> getGeocodedAddress(final double latitude,
                                                              final double longitude) {
        // Read on every call, so a locale change applies to the next request; e.g. en_US gives
        // "en".
        final String language = Locale.getDefault().getLanguage();
        final ReverseGeocodingRequest request = new ReverseGeocodingRequest(
                latitude,
                longitude,
                language
        );

        // The raw response goes through ResponseMapper.toSingle before reaching subscribers.
        return api.getGeocodedAddress(request).flatMap(ResponseMapper::toSingle);
    }

    /**
     * Makes a request to obtain a geocoded location from a string address.
     *
     * @param addressName String address to geocode
     * @return Single emitting the geocoded location response
     */
    @Override
    public Single<GeocodedLocationResponse> getGeocodedLocation(String addressName) {
        // Same per-call language lookup as reverse geocoding.
        final String language = Locale.getDefault().getLanguage();
        final GeocodingRequest request = new GeocodingRequest(addressName, language);

        // Same ResponseMapper.toSingle step as reverse geocoding.
        return api.getGeocodedLocation(request).flatMap(ResponseMapper::toSingle);
    }
}
