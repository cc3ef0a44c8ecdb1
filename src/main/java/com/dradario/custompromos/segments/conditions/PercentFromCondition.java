/*
 * Lower-bound percent rule: passes when current is at least threshold, e.g. 35 against 20.
 */
package com.dradario.custompromos.segments.conditions;

class PercentFromCondition extends PercentCondition {
    PercentFromCondition(int currentPercent, int percent) {
        super(currentPercent, percent);
    }

    @Override
    public boolean check() {
        return this.current >= this.threshold;
    }
}
