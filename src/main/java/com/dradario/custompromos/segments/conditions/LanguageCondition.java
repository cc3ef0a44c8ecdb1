/*
 * Passes when the given language equals any listed entry, ignoring case; an empty list always
 * fails.
 */
package com.dradario.custompromos.segments.conditions;

import com.dradario.custompromos.compat.modules.Condition;

import java.util.ArrayList;
import java.util.List;

class LanguageCondition implements Condition {
    private String language;
    private List<String> languages;

    LanguageCondition(String language, List<String> languages) {
        this.language = language;
        // The list is copied, so later changes to the caller's list do not affect check.
        this.languages = new ArrayList(languages);
    }

    @Override
    public boolean check() {
        for (String s : this.languages) {
            if (s.equalsIgnoreCase(this.language)) {
                return true;
            }
        }
        return false;
    }
}
