/*
 * Builds the rows of a location history timeline: stay rows (HistoryModel.Place), trip rows
 * (HistoryModel.Trip) and date section headers. Stay and trip rows use the earlier and later of
 * two entries' dates as start and end, so callers may pass the pair in either order. Both kinds of
 * row share durationText for the length between those dates. Labels and formats come from string
 * resources through the stored Context, and the unknown-address text is read once at construction.
 */
package com.dradario.familytracker.presentation.mapper.history;

import android.content.Context;

import com.dradario.familytracker.business.groups.domain.model.Place;
import com.dradario.familytracker.business.groups.domain.model.PlaceType;
import com.dradario.familytracker.common.ui.ext.DistanceKt;
import com.dradario.familytracker.map.model.HistoryItem;
import com.dradario.familytracker.resources4.Drawables;
import com.dradario.familytracker.resources4.StringResources;
import com.dradario.familytracker.map.mapper.MapperKt;
import com.dradario.familytracker.history.HistoryModel;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryTextFactory {

    private final Context context;
    private final DateFormat dateFormat;
    private final String unknownAddress;

    public HistoryTextFactory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.dateFormat = DateFormatFactory.createDateFormatWithoutYear();
        String string = this.context.getString(StringResources.map_history_unknown_address);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026_history_unknown_address)");
        this.unknownAddress = string;
    }

    public final HistoryModel.Place buildItem(HistoryItem item, HistoryItem previous, Place place, boolean showPin, boolean showPlace, String distanceLabel) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(previous, "previous");
        // date becomes the earlier of the two dates and date2 the later. On a tie the first takes
        // previous's date and the second takes item's, which are equal.
        Date date = (item.getDate()).compareTo(previous.getDate()) < 0
                ? item.getDate()
                : previous.getDate();

        Date date2 = (item.getDate()).compareTo(previous.getDate()) < 0
                ? previous.getDate()
                : item.getDate();

        PlaceType placeType;
        int icon;
        // A missing place, or a place without a type, gets the idle history icon; otherwise the
        // icon is derived from the type.
        if (place != null && (placeType = place.getType()) != null) {
            icon = MapperKt.toHistoryIcon(placeType);
        } else {
            icon = Drawables.ic_history_idle;
        }
        // place name, then the item's address, then the given label
        String label;
        if (place == null || (label = place.getName()) == null) {
            label = item.getAddress();
        }
        if (label == null) {
            label = distanceLabel;
        }

        // If the place name, the address and the distance label are all null, the row shows the
        // unknown-address text.
        return new HistoryModel.Place(
                icon,
                label == null ? unknownAddress : label,
                date,
                date2,
                durationText(previous.getDate(), item.getDate()),
                showPin,
                showPlace);
    }

    /**
     * Applies defaults chosen by the mask bits: 8 resets showPin to false, 16 resets showPlace to
     * false and 32 clears distanceLabel, while other bits and obj are ignored. For example, mask
     * 40 (8 + 32) builds a row with showPin false and no distance label.
     */
    public static HistoryModel.Place buildItem(
            HistoryTextFactory factory,
            HistoryItem item,
            HistoryItem previous,
            Place place,
            boolean showPin,
            boolean showPlace,
            String distanceLabel,
            int mask,
            Object obj) {
        if ((mask & 8) != 0) {
            showPin = false;
        }
        if ((mask & 16) != 0) {
            showPlace = false;
        }
        if ((mask & 32) != 0) {
            distanceLabel = null;
        }
        return factory.buildItem(item, previous, place, showPin, showPlace, distanceLabel);
    }

    /**
     * Builds a trip row with the walk icon, titled with the distance as formatted by distanceText;
     * lastInSection is passed through unchanged.
     */
    public final HistoryModel.Trip buildWalkItem(HistoryItem from, HistoryItem to, float distance, boolean lastInSection) {
        Intrinsics.checkParameterIsNotNull(from, "from");
        Intrinsics.checkParameterIsNotNull(to, "to");
        Date date = (from.getDate()).compareTo(to.getDate()) < 0
                ? from.getDate()
                : to.getDate();

        Date date2 = (from.getDate()).compareTo(to.getDate()) < 0
                ? to.getDate()
                : from.getDate();

        return new HistoryModel.Trip(
                Drawables.ic_history_walk,
                distanceText(distance),
                date,
                date2,
                durationText(from.getDate(), to.getDate()), lastInSection);
    }

    /**
     * Delegates to formatDistance with two string resources, one for big and one for small
     * distances; formatDistance decides which one applies.
     */
    private String distanceText(float distance) {
        return DistanceKt.formatDistance(distance, this.context, StringResources.map_history_big_distance, StringResources.map_history_small_distance);
    }

    public final HistoryModel.DateSection sectionHeader(int sectionIndex, Date historyDate) {
        Intrinsics.checkParameterIsNotNull(historyDate, "historyDate");
        String label = sectionLabel(sectionIndex, historyDate, this.context);
        return new HistoryModel.DateSection(label);
    }

    /**
     * Indexes 0, 1 and 2 map to earlier today, yesterday and two days ago. Any other index,
     * negatives included, shows the date formatted without year.
     */
    private String sectionLabel(int sectionIndex, Date date, Context context) {
        String string;
        switch (sectionIndex) {
            case 0: string = context.getString(StringResources.map_history_earlier_today);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026ap_history_earlier_today)");
            return string;
            case 1: string = context.getString(StringResources.map_history_yesterday);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.map_history_yesterday)");
            return string;
            case 2: string = context.getString(StringResources.map_history_two_days_ago);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026map_history_two_days_ago)");
            return string;
        }
        string = this.dateFormat.format(date);
        Intrinsics.checkExpressionValueIsNotNull(string, "dateSectionFormat.format(date)");
        return string;
    }

    /**
     * Splits the absolute difference into whole days, then hours, then minutes, each truncated.
     * Example: 95400000 ms (26 h 30 min) gives 1 day and 2 hours, so the days-with-hours text is
     * used and the minutes are dropped once days are non-zero.
     */
    private String durationText(Date from, Date to) {
        long diff = Math.abs(to.getTime() - from.getTime());
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        long time = diff - 86400000L * days;
        long hours = TimeUnit.MILLISECONDS.toHours(time);
        time -= 3600000L * hours;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time);
        String string;
        if (days > 0L) {
            string = hours != 0L
                    ? this.context.getString(StringResources.map_history_trip_in_days, days, hours)
                    : this.context.getString(StringResources.map_history_trip_in_days_no_hours, days);
            Intrinsics.checkExpressionValueIsNotNull(string, "if (hours != 0L) {\n     \u2026, days)\n                }");
        } else if (hours > 0L) {
            // Example: 90 minutes gives hours 1 and minutes 30, so the hours-with-minutes text;
            // exactly 60 minutes gives the hours-without-minutes text.
            string = minutes != 0L
                    ? this.context.getString(StringResources.map_history_trip_in_hours, hours, minutes)
                    : this.context.getString(StringResources.map_history_trip_in_hours_no_minutes, hours);
            Intrinsics.checkExpressionValueIsNotNull(string, "if (minutes != 0L) {\n   \u2026 hours)\n                }");
        } else {
            // less than a minute is shown as one minute
            Long positiveMinutes = minutes > 0L ? Long.valueOf(minutes) : null;
            long correctedMinutes = positiveMinutes != null ? positiveMinutes : 1L;
            string = this.context.getString(StringResources.map_history_trip_in_minutes, correctedMinutes);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026inutes, correctedMinutes)");
        }
        return string;
    }
}
