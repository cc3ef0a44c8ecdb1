/*
 * Holds a float distance, five boolean flags and an optional last DateSection as one immutable
 * value. The masked constructor supplies default values, and the no-argument constructor applies
 * every default. The componentN accessors return the six fields after the distance, and all seven
 * fields take part in equals, hashCode and toString.
 */
package com.dradario.familytracker.history;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryResultMetaData {
    private final float distanceBetweenPlaces;
    private final boolean isInPlace;
    private final boolean isInUndefinedPlace;
    private final boolean shouldAddDateSection;
    private final boolean isNotWalked;
    private final boolean isDataModelAdded;
    
    /**
     * The only field that may be null. It also defaults to null when its mask bit is set.
     */
    private final HistoryModel.DateSection lastDateSection;

    public HistoryResultMetaData() {
        // Mask 127 (0x7F) sets all seven bits, so every argument is replaced. The result has
        // distance 0, isInPlace and isInUndefinedPlace true, the other three flags false, and no
        // last date section.
        this(0.0F, false, false, false, false, false, null, 127, null);
    }

    public HistoryResultMetaData(float distanceBetweenPlaces, boolean isInPlace, boolean isInUndefinedPlace,
                                 boolean shouldAddDateSection, boolean isNotWalked, boolean isDataModelAdded, HistoryModel.DateSection lastDateSection) {
        this.distanceBetweenPlaces = distanceBetweenPlaces;
        this.isInPlace = isInPlace;
        this.isInUndefinedPlace = isInUndefinedPlace;
        this.shouldAddDateSection = shouldAddDateSection;
        this.isNotWalked = isNotWalked;
        this.isDataModelAdded = isDataModelAdded;
        this.lastDateSection = lastDateSection;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public HistoryResultMetaData(float distanceBetweenPlaces, boolean isInPlace, boolean isInUndefinedPlace,
                                 boolean shouldAddDateSection, boolean isNotWalked, boolean isDataModelAdded,
                                 HistoryModel.DateSection lastDateSection, int mask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 distance, 2 isInPlace, 4 isInUndefinedPlace, 8
        // shouldAddDateSection, 0x10 isNotWalked, 0x20 isDataModelAdded, 0x40 lastDateSection. The
        // two place flags default to true, while the other flags default to false. For example,
        // mask 0x06 with all flags passed as false gives both place flags true and keeps the rest.
        // The marker is not read.
        this((mask & 1) != 0 ? 0.0F : distanceBetweenPlaces, (mask & 2) != 0 ? true : isInPlace,
                (mask & 4) == 0 ? isInUndefinedPlace : true, (mask & 8) != 0 ? false : shouldAddDateSection,
                (mask & 0x10) != 0 ? false : isNotWalked, (mask & 0x20) != 0 ? false : isDataModelAdded,
                (mask & 0x40) != 0 ? null : lastDateSection);
    }

    public final boolean component2() {
        return this.isInPlace;
    }

    public final boolean component3() {
        return this.isInUndefinedPlace;
    }

    public final boolean component4() {
        return this.shouldAddDateSection;
    }

    public final boolean component5() {
        return this.isNotWalked;
    }

    public final boolean component6() {
        return this.isDataModelAdded;
    }

    public final HistoryModel.DateSection component7() {
        return this.lastDateSection;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryResultMetaData) {
                HistoryResultMetaData metaData = (HistoryResultMetaData) other;
                // The distance is compared with Float.compare rather than ==. As a result, NaN
                // equals NaN, but 0.0 and -0.0 are not equal.
                if (Float.compare(this.distanceBetweenPlaces, metaData.distanceBetweenPlaces) == 0
                        && this.isInPlace == metaData.isInPlace
                        && this.isInUndefinedPlace == metaData.isInUndefinedPlace
                        && this.shouldAddDateSection == metaData.shouldAddDateSection
                        && this.isNotWalked == metaData.isNotWalked
                        && this.isDataModelAdded == metaData.isDataModelAdded
                        && Intrinsics.areEqual(this.lastDateSection, metaData.lastDateSection)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Float.hashCode agrees with Float.compare, so 0.0 and -0.0 hash differently as well,
        // which keeps hashCode consistent with equals.
        int result = Float.hashCode(this.distanceBetweenPlaces) * 31;
        result = (result + (this.isInPlace ? 1 : 0)) * 31;
        result = (result + (this.isInUndefinedPlace ? 1 : 0)) * 31;
        result = (result + (this.shouldAddDateSection ? 1 : 0)) * 31;
        result = (result + (this.isNotWalked ? 1 : 0)) * 31;
        result = (result + (this.isDataModelAdded ? 1 : 0)) * 31;
        return result + (this.lastDateSection != null ? this.lastDateSection.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HistoryResultMetaData(distanceBetweenPlaces=" + this.distanceBetweenPlaces + ", isInPlace="
                + this.isInPlace + ", isInUndefinedPlace=" + this.isInUndefinedPlace + ", shouldAddDateSection="
                + this.shouldAddDateSection + ", isNotWalked=" + this.isNotWalked + ", isDataModelAdded="
                + this.isDataModelAdded + ", lastDateSection=" + this.lastDateSection + ")";
    }

}
