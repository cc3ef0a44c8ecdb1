package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

/**
 * Result for unknown condition types and for entries whose JSON could not be parsed.
 */
class FalseCondition implements Condition {
    FalseCondition() {
    }

    @Override
    public boolean check() {
        return false;
    }
}
