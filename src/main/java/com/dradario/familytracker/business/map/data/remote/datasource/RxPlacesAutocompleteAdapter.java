/*
 * Bridges a Places autocomplete Task into an RxJava Single. The nested attach method registers one
 * adapter as both success and failure listener on the task, and whichever callback fires forwards
 * its outcome to the emitter. Both callbacks emit nothing once the subscriber has disposed.
 */
package com.dradario.familytracker.business.map.data.remote.datasource;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import io.reactivex.SingleEmitter;

/**
 * RxJava adapter class for Google Places API Task call.
 *
 */
public final class RxPlacesAutocompleteAdapter implements OnSuccessListener<FindAutocompletePredictionsResponse>,
        OnFailureListener {

    public static final Companion Companion = new Companion();

    private final SingleEmitter<FindAutocompletePredictionsResponse> emitter;

    private RxPlacesAutocompleteAdapter(SingleEmitter<FindAutocompletePredictionsResponse> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response) {
        // A disposed emitter has no subscriber left, so the result is dropped.
        if (!emitter.isDisposed()) {
            // RxJava does not allow a null success value, so a null response becomes an error.
            if (response != null) {
                emitter.onSuccess(response);
            } else {
                emitter.onError(new IllegalStateException("Places response is null"));
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The same adapter handles both outcomes, so the emitter gets either the response or the
         * exception.
         */
        public final void attach(SingleEmitter<FindAutocompletePredictionsResponse> emitter,
                                 Task<FindAutocompletePredictionsResponse> task) {
            RxPlacesAutocompleteAdapter adapter = new RxPlacesAutocompleteAdapter(emitter);
            task.addOnSuccessListener(adapter);
            task.addOnFailureListener(adapter);
        }
    }
}
