/*
 * Defines the kinds of entry a history list can hold: a date header, an empty entry carrying a
 * user name, a loading flag, a visited place, a promo slot and a trip. Each kind is a nested final
 * subclass of one abstract base, so code holding a HistoryModel tells the kinds apart with
 * instanceof and then reads that kind's getters. All kinds except Promo are immutable values whose
 * equals, hashCode and toString cover every field. Promo is one shared instance and is compared by
 * identity.
 */
package com.dradario.familytracker.history;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base has no fields or methods of its own. It only gives the nested kinds a common type.
 */
public abstract class HistoryModel {

    /**
     * Private, so code outside HistoryModel can reach the base constructor only through the marker
     * overload below.
     */
    private HistoryModel() {
    }

    /**
     * Every nested kind calls this with null. The marker argument is never read and only keeps
     * this signature apart from the private one.
     */
    public HistoryModel(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DateSection extends HistoryModel {

        
        private final String dateText;

        /**
         * dateText must be non-null. Two DateSection values with the same text are equal and hash
         * alike, whichever instance made them.
         */
        public DateSection(String dateText) {
            super(null);
            Intrinsics.checkParameterIsNotNull(dateText, "dateText");
            this.dateText = dateText;
        }

        public final String getDateText() {
            return this.dateText;
        }

        /**
         * Returns true for the same object, or for another DateSection with equal text. Any other
         * type, and null, give false because instanceof fails on them.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof com.dradario.familytracker.history.HistoryModel.DateSection) {
                    HistoryModel.DateSection dateSection = (HistoryModel.DateSection) other;
                    if (Intrinsics.areEqual((Object) this.dateText, (Object) dateSection.dateText)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.dateText != null ? this.dateText.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DateSection(dateText=" + this.dateText + ")";
        }
    }

    public static final class Empty extends HistoryModel {

        
        private final String userName;

        /**
         * userName must be non-null. Equality and the hash depend on the name alone, just as
         * DateSection depends on its text.
         */
        public Empty(String userName) {
            super(null);
            Intrinsics.checkParameterIsNotNull(userName, "userName");
            this.userName = userName;
        }

        public final String getUserName() {
            return this.userName;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof com.dradario.familytracker.history.HistoryModel.Empty) {
                    HistoryModel.Empty empty = (HistoryModel.Empty) other;
                    if (Intrinsics.areEqual((Object) this.userName, (Object) empty.userName)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.userName != null ? this.userName.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Empty(userName=" + this.userName + ")";
        }
    }

    /**
     * Holds a single flag, so there are only two distinct values. Every Loading(true) equals every
     * other Loading(true).
     */
    public static final class Loading extends HistoryModel {
        private final boolean isLoading;
        
        public Loading(boolean isLoading) {
            super(null);
            this.isLoading = isLoading;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof com.dradario.familytracker.history.HistoryModel.Loading) {
                    HistoryModel.Loading loading = (HistoryModel.Loading) other;
                    if (this.isLoading == loading.isLoading) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes to 1 when the flag is set and 0 otherwise, which keeps the two values apart.
            return this.isLoading ? 1 : 0;
        }

        @Override
        public String toString() {
            return "Loading(isLoading=" + this.isLoading + ")";
        }
    }

    public static final class Place extends HistoryModel {
        private final int iconRes;
        
        private final String name;
        
        private final Date dateStart;
        
        private final Date dateEnd;
        
        private final String duration;
        private final boolean isFirst;
        private final boolean isLast;

        /**
         * name, both dates and duration must be non-null. iconRes is an int and is not checked.
         * The Date objects are stored as passed, and no ordering between dateStart and dateEnd is
         * enforced.
         */
        public Place(int iconRes, String name, Date dateStart, Date dateEnd, String duration, boolean isFirst, boolean isLast) {
            super(null);
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(dateStart, "dateStart");
            Intrinsics.checkParameterIsNotNull(dateEnd, "dateEnd");
            Intrinsics.checkParameterIsNotNull(duration, "duration");
            this.iconRes = iconRes;
            this.name = name;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
            this.duration = duration;
            this.isFirst = isFirst;
            this.isLast = isLast;
        }

        public final Date getDateEnd() {
            return this.dateEnd;
        }

        public final Date getDateStart() {
            return this.dateStart;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getName() {
            return this.name;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof com.dradario.familytracker.history.HistoryModel.Place) {
                    HistoryModel.Place place = (HistoryModel.Place) other;
                    // All seven fields must match. Dates compare by their millisecond value,
                    // strings by content, and the int and both flags by ==. A Place that differs
                    // only in isLast is therefore not equal.
                    if ((this.iconRes == place.iconRes) && Intrinsics.areEqual((Object) this.name, (Object) place.name) && Intrinsics.areEqual(this.dateStart, place.dateStart) && Intrinsics.areEqual(this.dateEnd, place.dateEnd) && Intrinsics.areEqual((Object) this.duration, (Object) place.duration)) {
                        if (this.isFirst == place.isFirst) {
                            if (this.isLast == place.isLast) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public final boolean isFirst() {
            return this.isFirst;
        }

        public final boolean isLast() {
            return this.isLast;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order, multiplying by 31 before adding each next
            // one. From the last two steps, a set isFirst adds 31 and a set isLast adds 1 to the
            // result, compared with both flags false.
            int result = Integer.hashCode(this.iconRes) * 31;
            result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
            result = (result + (this.dateStart != null ? this.dateStart.hashCode() : 0)) * 31;
            result = (result + (this.dateEnd != null ? this.dateEnd.hashCode() : 0)) * 31;
            result = (result + (this.duration != null ? this.duration.hashCode() : 0)) * 31;
            result = (result + (this.isFirst ? 1 : 0)) * 31;
            return result + (this.isLast ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Place(iconRes=" + this.iconRes + ", name=" + this.name + ", dateStart=" + this.dateStart
                    + ", dateEnd=" + this.dateEnd + ", duration=" + this.duration + ", isFirst=" + this.isFirst
                    + ", isLast=" + this.isLast + ")";
        }

    }

    public static final class Promo extends HistoryModel {
        
        /**
         * The only Promo that exists, because the constructor is private and is not called
         * anywhere else in HistoryModel. It carries no data, and since equals is not overridden,
         * comparisons fall back to identity.
         */
        public static final HistoryModel.Promo INSTANCE = new HistoryModel.Promo();

        private Promo() {
            super(null);
        }

    }

    public static final class Trip extends HistoryModel {
        private final int iconRes;
        
        private final String distance;
        
        private final Date dateStart;
        
        private final Date dateEnd;
        
        private final String duration;
        private final boolean isFirst;

        /**
         * distance, both dates and duration must be non-null, and iconRes is not checked. Trip
         * mirrors Place, but it has a distance text instead of a name and only the isFirst flag.
         */
        public Trip(int iconRes, String distance, Date dateStart, Date dateEnd, String duration, boolean isFirst) {
            super(null);
            Intrinsics.checkParameterIsNotNull(distance, "distance");
            Intrinsics.checkParameterIsNotNull(dateStart, "dateStart");
            Intrinsics.checkParameterIsNotNull(dateEnd, "dateEnd");
            Intrinsics.checkParameterIsNotNull(duration, "duration");
            this.iconRes = iconRes;
            this.distance = distance;
            this.dateStart = dateStart;
            this.dateEnd = dateEnd;
            this.duration = duration;
            this.isFirst = isFirst;
        }

        public final Date getDateEnd() {
            return this.dateEnd;
        }

        public final Date getDateStart() {
            return this.dateStart;
        }

        public final String getDistance() {
            return this.distance;
        }

        public final String getDuration() {
            return this.duration;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof com.dradario.familytracker.history.HistoryModel.Trip) {
                    HistoryModel.Trip trip = (HistoryModel.Trip) other;
                    // Equal only when all six fields match, with the Dates compared by millisecond
                    // value and the strings by content.
                    if ((this.iconRes == trip.iconRes) && Intrinsics.areEqual((Object) this.distance, (Object) trip.distance) && Intrinsics.areEqual(this.dateStart, trip.dateStart) && Intrinsics.areEqual(this.dateEnd, trip.dateEnd) && Intrinsics.areEqual((Object) this.duration, (Object) trip.duration)) {
                        if (this.isFirst == trip.isFirst) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        public final boolean isFirst() {
            return this.isFirst;
        }

        @Override
        public int hashCode() {
            // Uses the same fold as Place but ends with isFirst. Two trips that differ only in
            // that flag therefore hash exactly 1 apart.
            int result = Integer.hashCode(this.iconRes) * 31;
            result = (result + (this.distance != null ? this.distance.hashCode() : 0)) * 31;
            result = (result + (this.dateStart != null ? this.dateStart.hashCode() : 0)) * 31;
            result = (result + (this.dateEnd != null ? this.dateEnd.hashCode() : 0)) * 31;
            result = (result + (this.duration != null ? this.duration.hashCode() : 0)) * 31;
            return result + (this.isFirst ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Trip(iconRes=" + this.iconRes + ", distance=" + this.distance + ", dateStart=" + this.dateStart
                    + ", dateEnd=" + this.dateEnd + ", duration=" + this.duration + ", isFirst=" + this.isFirst + ")";
        }

    }

}
