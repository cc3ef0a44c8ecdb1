/*
 * Bundles a list of HistoryItem values, the HistoryModel list built from them, an int stopIndex
 * and a HistoryResultMetaData into one immutable value. The componentN accessors return the fields
 * in constructor order: previousItems, mappedModels, stopIndex, metaData. Equality and hashing
 * cover all four fields, so two results match only when the lists match element by element, the
 * indexes are equal and the metadata values are equal.
 */
package com.dradario.familytracker.history;

import com.dradario.familytracker.map.model.HistoryItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryMappedResult {

    
    private final List<HistoryModel> mappedModels;
    
    private final List<HistoryItem> previousItems;
    private final int stopIndex;
    
    private final HistoryResultMetaData metaData;

    /**
     * The three object arguments must be non-null. stopIndex is not range-checked, so any int,
     * including a negative one, is kept as given.
     */
    public HistoryMappedResult(List<HistoryItem> previousItems, List<? extends HistoryModel> mappedModels, int stopIndex, HistoryResultMetaData metaData) {
        Intrinsics.checkParameterIsNotNull(previousItems, "previousItems");
        Intrinsics.checkParameterIsNotNull(mappedModels, "mappedModels");
        Intrinsics.checkParameterIsNotNull(metaData, "metaData");
        this.previousItems = previousItems;
        // The cast only changes the element type that callers see. The list object passed in is
        // stored as it is, so later changes to that list show through this result and its equals
        // and hashCode.
        this.mappedModels = (List<HistoryModel>) mappedModels;
        this.stopIndex = stopIndex;
        this.metaData = metaData;
    }

    public final List<HistoryItem> component1() {
        return this.previousItems;
    }

    public final List<HistoryModel> component2() {
        return this.mappedModels;
    }

    public final int component3() {
        return this.stopIndex;
    }

    public final HistoryResultMetaData component4() {
        return this.metaData;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HistoryMappedResult) {
                HistoryMappedResult result = (HistoryMappedResult) other;
                if (Intrinsics.areEqual(this.previousItems, result.previousItems)
                        && Intrinsics.areEqual(this.mappedModels, result.mappedModels)
                        && this.stopIndex == result.stopIndex
                        && Intrinsics.areEqual(this.metaData, result.metaData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.previousItems != null ? this.previousItems.hashCode() : 0) * 31;
        // Folds the fields in order, multiplying by 31 before each next one. For example, list
        // hashes 1 and 2, stopIndex 3 and metadata hash 4 give ((1*31+2)*31+3)*31+4 = 31810.
        result = ((result + (this.mappedModels != null ? this.mappedModels.hashCode() : 0)) * 31 + Integer.hashCode(this.stopIndex)) * 31;
        return result + (this.metaData != null ? this.metaData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HistoryMappedResult(previousItems=" + this.previousItems + ", mappedModels=" + this.mappedModels
                + ", stopIndex=" + this.stopIndex + ", metaData=" + this.metaData + ")";
    }

}
