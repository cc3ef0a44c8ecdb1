/*
 * A Condition that always passes; the parser returns it for group_name keys.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

class AlwaysTrueCondition implements Condition {
    AlwaysTrueCondition() {
    }

    @Override
    public boolean check() {
        return true;
    }
}
