/*
 * Checks whether the current device model equals any entry of the expected list, comparing
 * case-insensitively and stopping at the first match.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

import java.util.Collection;
import java.util.List;

public final class DeviceModelCondition implements Condition {
    private final String currentModel;
    private final List<String> expectedModels;

    public DeviceModelCondition(String currentModel, List<String> expectedModels) {
        this.currentModel = currentModel;
        this.expectedModels = expectedModels;
    }

    @Override
    public boolean check() {
        List<String> $this$any$iv = this.expectedModels;
        // An empty expected list fails outright, since no entry can match.
        if (($this$any$iv instanceof Collection) && $this$any$iv.isEmpty()) {
            return false;
        }
        for (String it : $this$any$iv) {
            if (kotlin.text.StringsKt.equals(this.currentModel, it, true)) {
                return true;
            }
        }
        return false;
    }
}
