/*
 * Base for percent rules: stores the current percent and the threshold that subclasses compare in
 * check.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

abstract class PercentCondition implements Condition {
    int current;
    int threshold;

    PercentCondition(int currentPercent, int percent) {
        this.current = currentPercent;
        this.threshold = percent;
    }
}
