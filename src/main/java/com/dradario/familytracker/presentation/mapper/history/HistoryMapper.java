/*
 * Converts a history entry and the list of known places into a LastLocation, which pairs a place
 * label with a relative "last seen" text. The place label prefers a registered place whose id
 * equals the entry's place id, then a nearby-address text, then the unknown-address string read
 * once in the constructor. The time text depends on how long before the current clock the entry's
 * date lies. invoke adapts the same call to a two-argument function type.
 */
package com.dradario.familytracker.presentation.mapper.history;

import android.content.Context;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.resources4.StringResources;
import com.dradario.familytracker.history.LastLocation;

import java.text.DateFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryMapper implements Function2 {

    private final Context context;
    private final DateFormat dateFormat;
    private final String unknownAddress;

    public HistoryMapper(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.dateFormat = DateFormatFactory.createDateFormatWithoutYear();
        String string = this.context.getString(StringResources.map_history_unknown_address);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026_history_unknown_address)");
        this.unknownAddress = string;
    }

    private String atPlaceLabel(Place place) {
        String string = this.context.getString(StringResources.map_history_at_place, place.getName());
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026ory_at_place, place.name)");
        return string;
    }

    /**
     * A null address skips straight to the cached unknown-address text.
     */
    private String unregisteredPlaceLabel(HistoryItem item) {
        String address = item.getAddress();
        if (address != null) {
            String label = this.context.getString(StringResources.map_history_nearby_unregistered_place, address);
            if (label != null) {
                return label;
            }
        }
        return unknownAddress;
    }

    /**
     * Places are scanned in order and the first one with an equal id wins. An entry with no place
     * id, or whose id matches no place, falls back to the address-based label.
     */
    private String placeLabel(HistoryItem item, List<Place> places) {
        if (item.getPlaceId() != null) {
            Place matchingPlace = null;
            for (Place place : places) {
                if (Intrinsics.areEqual((Object) place.getId(), (Object) item.getPlaceId())) {
                    matchingPlace = place;
                    break;
                }
            }
            if (matchingPlace != null) {
                String atPlaceLabel = atPlaceLabel(matchingPlace);
                if (atPlaceLabel != null) {
                    return atPlaceLabel;
                }
            }
        }
        return unregisteredPlaceLabel(item);
    }

    public LastLocation toHistoryItem(HistoryItem history, List<Place> places) {
        Intrinsics.checkParameterIsNotNull(history, "history");
        Intrinsics.checkParameterIsNotNull(places, "places");
        String parsedTime;
        long time = history.getDate().getTime();
        long currentTime = System.currentTimeMillis();
        String placeLabel = placeLabel(history, places);
        long diff;
        // Buckets the elapsed milliseconds at one minute, one hour, one day, two days and three
        // days. For example, a diff of 150000 ms lands in the minutes bucket and passes 2, because
        // toMinutes truncates. A date in the future gives a negative diff and so counts as seen
        // recently.
        if ((diff = currentTime - time) < 60000L) {
            parsedTime = this.context.getString(StringResources.map_history_seen_recently);
        } else if (diff < 3600000L) {
            parsedTime = this.context.getString(StringResources.map_history_seen_min_ago, TimeUnit.MILLISECONDS.toMinutes(diff));
        } else if (diff < 86400000L) {
            parsedTime = this.context.getString(StringResources.map_history_seen_hour_ago, TimeUnit.MILLISECONDS.toHours(diff));
        } else if (diff < 172800000L) {
            parsedTime = this.context.getString(StringResources.map_history_yesterday);
        } else if (diff < 259200000L) {
            parsedTime = this.context.getString(StringResources.map_history_two_days_ago);
        } else if (time != 0L) {
            // Past three days, a non-zero timestamp is shown as a date without year, while a zero
            // timestamp falls through to the last-seen-unknown text.
            parsedTime = this.dateFormat.format(time);
        } else {
            parsedTime = this.context.getString(StringResources.map_history_last_seen_unknown);
        }
        Intrinsics.checkExpressionValueIsNotNull(parsedTime, "parsedTime");
        return new LastLocation(placeLabel, parsedTime);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return toHistoryItem((HistoryItem) obj, (List) obj2);
    }
}
