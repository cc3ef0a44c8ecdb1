/*
 * Passes when every expected purchase type is in the purchased set. Duplicates in the expected
 * list collapse into one HashSet entry, and an empty expected list always passes because
 * containsAll of nothing is true.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class PurchaseTypesCondition implements Condition {
    private Set<String> expectedTypes;
    private Set<String> purchasedTypes;

    /**
     * The purchased set is stored as passed in, while the expected list is copied into a new
     * HashSet.
     */
    PurchaseTypesCondition(Set<String> purchasedTypes, List<String> expectedTypes) {
        this.purchasedTypes = purchasedTypes;
        this.expectedTypes = new HashSet(expectedTypes);
    }

    private boolean hasAllTypes() {
        return this.purchasedTypes.containsAll(this.expectedTypes);
    }

    @Override
    public boolean check() {
        boolean result = false;
        try {
            // Unreachable throws keep the checked catch clause valid
            if (false) {
                throw (InterruptedException) null;
            }
            if (false) {
                throw (ExecutionException) null;
            }
            result = hasAllTypes();
        } catch (InterruptedException | ExecutionException e) {
        }
        return result;
    }
}
