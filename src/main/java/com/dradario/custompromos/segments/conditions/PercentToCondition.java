/*
 * Upper-bound percent rule: passes when current is at most threshold, e.g. 35 against 50.
 */
package com.dradario.custompromos.segments.conditions;

class PercentToCondition extends PercentCondition {
    PercentToCondition(int currentPercent, int percent) {
        super(currentPercent, percent);
    }

    @Override
    public boolean check() {
        return this.current <= this.threshold;
    }
}
