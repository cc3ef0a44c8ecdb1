/*
 * Fetches autocomplete predictions for a search text near a coordinate and removes those with no
 * usable address. The primitive invoke does the work. The boxed overload satisfies the Kotlin
 * Function3 interface and unboxes into it.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.business.map.data.repository.PlaceAutoCompleteRepository;
import com.dradario.familytracker.map.model.PlaceAddressDescription;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GetPlacePredictionsUseCase implements Function3<String, Double, Double, Single<List<PlaceAddressDescription>>> {

    private final PlaceAutoCompleteRepository autoCompleteRepository;

    public GetPlacePredictionsUseCase(PlaceAutoCompleteRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        autoCompleteRepository = repository;
    }

    public Single<List<PlaceAddressDescription>> invoke(String text, double latitude, double longitude) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // The filter runs on every emitted list, so subscribers never receive a prediction whose
        // full address is null or empty.
        Single<List<PlaceAddressDescription>> single = autoCompleteRepository.getPlacePredictions(text, latitude, longitude)
                .map(EmptyDescriptionFilter.INSTANCE);
        // This is a runtime non-null check on the chain result, and the string is only the failure
        // message.
        Intrinsics.checkExpressionValueIsNotNull(single, "repository.getPlacePredi…dress.isNullOrEmpty() } }");
        return single;
    }

    @Override
    public Single<List<PlaceAddressDescription>> invoke(String text, Double latitude, Double longitude) {
        // Unboxing throws NullPointerException if either coordinate is null.
        return invoke(text, latitude.doubleValue(), longitude.doubleValue());
    }
}
