/*
 * Names the kinds of segment rule and maps a rule key plus its raw value text to one of them.
 * resolveType is the only entry point. It checks six keywords by name first. It then treats any
 * value that parses as a JSON object as COMPOSITE. Otherwise it matches the key against every
 * keyword, ignoring case.
 */
package com.dradario.custompromos.segments.conditions;

import org.json.JSONException;
import org.json.JSONObject;

enum ConditionType {
    PERCENT_FROM("percent_from"),
    PERCENT_TO("percent_to"),
    PERCENT("percent"),
    LANGUAGE("lang"),
    REGION("region"),
    PLATFORM("platform"),
    NEW_USER_IN_VERSION("new_user_in_version"),
    VERSION_EQUALS("version_equal"),
    VERSION_GREATER_OR_EQUALS("version_greater_or_equal"),
    VERSION_LESS_OR_EQUALS("version_less_or_equal"),
    PURCHASE_ITEMS("purchase_items"),
    PURCHASE_TYPES("purchase_type"),
    GROUP_NAME("group_name"),
    DEVICE_MODEL("device_model"),
    SESSIONS_PER_DAY_COMPOSITE("sessions_per_day"),
    INSTALL_DATE_COMPOSITE("install_date"),
    DAYS_FROM_PREVIOUS_SESSION_COMPOSITE("days_from_previous_session"),
    MINUTES_SPENT_IN_APP_COMPOSITE("minutes_spent_in_app"),
    SESSION("session"),
    DAY_SINCE_INSTALL("day_since_install"),
    COMPOSITE(null),
    UNKNOWN(null);
    
    /**
     * Rule key, matched ignoring case; it is null for COMPOSITE and UNKNOWN, and
     * equalsIgnoreCase(null) never matches, so those two are never picked by key.
     */
    private String keyword;

    private ConditionType(String keyword) {
        this.keyword = keyword;
    }

    public static ConditionType resolveType(String conditionName, String conditionValue) {
        ConditionType compositeType = findCompositeType(conditionName);
        // Keyword-checked types win even when their value is a JSON object, so a session or
        // install_date rule with object text is not turned into a composite.
        if (compositeType != null) {
            return compositeType;
        }
        try {
            // Only parse success matters and the object is discarded; text such as 50 or ["en"]
            // throws here and falls through to keyword matching.
            new JSONObject(conditionValue);
            return COMPOSITE;
        } catch (JSONException e) {
            for (ConditionType type : values()) {
                if (conditionName.equalsIgnoreCase(type.keyword)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    private static ConditionType findCompositeType(String condition) {
        if (condition.equalsIgnoreCase(SESSIONS_PER_DAY_COMPOSITE.keyword)) {
            return SESSIONS_PER_DAY_COMPOSITE;
        }
        if (condition.equalsIgnoreCase(INSTALL_DATE_COMPOSITE.keyword)) {
            return INSTALL_DATE_COMPOSITE;
        }
        if (condition.equalsIgnoreCase(DAYS_FROM_PREVIOUS_SESSION_COMPOSITE.keyword)) {
            return DAYS_FROM_PREVIOUS_SESSION_COMPOSITE;
        }
        if (condition.equalsIgnoreCase(MINUTES_SPENT_IN_APP_COMPOSITE.keyword)) {
            return MINUTES_SPENT_IN_APP_COMPOSITE;
        }
        if (condition.equalsIgnoreCase(SESSION.keyword)) {
            return SESSION;
        }
        if (condition.equalsIgnoreCase(DAY_SINCE_INSTALL.keyword)) {
            return DAY_SINCE_INSTALL;
        }
        return null;
    }
}
