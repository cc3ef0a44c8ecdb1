/*
 * Drops list entries whose full address is null or of zero length, as an RxJava mapping step.
 * GetPlacePredictionsUseCase applies the shared instance to each prediction list coming from the
 * repository.
 */
package com.dradario.familytracker.business.map.domain.usecase;

import com.dradario.familytracker.map.model.PlaceAddressDescription;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Keeps only the predictions whose address is neither null nor empty. */
final class EmptyDescriptionFilter implements Function<List<PlaceAddressDescription>, List<PlaceAddressDescription>> {

    /**
     * The filter keeps no state, so one shared instance serves every stream.
     */
    public static final EmptyDescriptionFilter INSTANCE = new EmptyDescriptionFilter();

    @Override
    public final List<PlaceAddressDescription> apply(List<PlaceAddressDescription> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");

        // Results go into a new list, so the input list is left as it was. An empty input gives an
        // empty result.
        ArrayList filtered = new ArrayList<>();
        for (Object element : list) {
            CharSequence address = ((PlaceAddressDescription) element).getFullAddress();
            if (!(address == null || address.length() == 0)) {

                filtered.add(element);
            }
        }
        return filtered;
    }
}
