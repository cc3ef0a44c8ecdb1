// Stand-in for the Google Places SDK (com.google.android.libraries.places:places), whose autocomplete
// calls Google's servers with an API key. The client it creates matches the typed text against the
// places this stand-in holds (hold(...), a test's or run's call), instead of asking Google.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Places {
    private static final List<AutocompletePrediction> held = new ArrayList<>();
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return Places::find;
    }

    /** Holds one place: its street part, its city part; the full text is "street, city". */
    public static void hold(String placeId, String primaryText, String secondaryText) {
        synchronized (held) {
            held.add(new AutocompletePrediction(placeId, primaryText, secondaryText));
        }
    }

    /** Forgets every held place (between tests). */
    public static void reset() {
        synchronized (held) {
            held.clear();
        }
    }

    private static Task<FindAutocompletePredictionsResponse> find(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        if (!query.isEmpty()) {
            synchronized (held) {
                for (AutocompletePrediction prediction : held) {
                    if (prediction.getFullText(null).toString().toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(prediction);
                    }
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }
}
