/*
 * Passes when every expected item is in the purchased set. Duplicates in the expected list
 * collapse into one HashSet entry, and an empty expected list always passes because containsAll of
 * nothing is true.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class PurchaseItemsCondition implements Condition {
    private Set<String> expectedItems;
    private Set<String> purchasedItems;

    /**
     * The purchased set is stored as passed in, while the expected list is copied into a new
     * HashSet.
     */
    PurchaseItemsCondition(Set<String> purchasedItems, List<String> expectedItems) {
        this.purchasedItems = purchasedItems;
        this.expectedItems = new HashSet(expectedItems);
    }

    private boolean hasAllItems() {
        return this.purchasedItems.containsAll(this.expectedItems);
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
            result = hasAllItems();
        } catch (InterruptedException | ExecutionException e) {
        }
        return result;
    }
}
