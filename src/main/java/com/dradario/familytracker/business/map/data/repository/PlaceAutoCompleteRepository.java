/*
 * Maps the remote source's autocomplete response into the app's address descriptions, one per
 * prediction and in the response's order. The mapping runs inside the same Single, so a failed
 * request fails the returned Single and nothing is built; a response with no predictions yields an
 * empty list.
 */
package com.dradario.familytracker.business.map.data.repository;

import com.dradario.familytracker.business.map.data.remote.datasource.GoogleApiRemoteDataSource;
import com.dradario.familytracker.map.model.PlaceAddressDescription;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * Address predictions for typed text: street, city and the full address of each.
 */
public final class PlaceAutoCompleteRepository {
    private final GoogleApiRemoteDataSource remoteDataSource;

    public PlaceAutoCompleteRepository(GoogleApiRemoteDataSource remoteDataSource) {
        Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
        this.remoteDataSource = remoteDataSource;
    }

    public final Single<List<PlaceAddressDescription>> getPlacePredictions(String text, double latitude, double longitude) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        return remoteDataSource.getPlacePredictions(text, latitude, longitude).map(response -> {
            List<PlaceAddressDescription> descriptions = new ArrayList<>();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                // A null style asks the Places SDK for the texts with no highlighted spans, and
                // toString turns each into a plain string, so the model holds no span objects.
                descriptions.add(new PlaceAddressDescription(prediction.getPrimaryText(null).toString(),
                        prediction.getSecondaryText(null).toString(), prediction.getFullText(null).toString()));
            }
            return descriptions;
        });
    }
}
