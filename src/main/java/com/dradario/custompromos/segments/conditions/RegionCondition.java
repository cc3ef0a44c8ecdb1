/*
 * Passes when the region equals any entry of its copied list, ignoring case; the parser passes the
 * country code given to evaluateSegment.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

import java.util.ArrayList;
import java.util.List;

class RegionCondition implements Condition {
    private String region;
    private ArrayList<String> regions;

    RegionCondition(String region, List<String> regions) {
        this.region = region;
        this.regions = new ArrayList(regions);
    }

    @Override
    public boolean check() {
        for (String item : this.regions) {
            if (item.equalsIgnoreCase(this.region)) {
                return true;
            }
        }
        return false;
    }
}
