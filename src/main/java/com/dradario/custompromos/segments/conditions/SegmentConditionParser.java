/*
 * Turns a segment's JSON rules into Condition objects and reports which top-level names currently
 * hold. evaluateSegment walks the top-level keys and records each entry's group_name. It hands
 * each entry to createCondition, which picks a type through ConditionType.resolveType. The
 * Condition is then built from app, purchase and stored usage data. Object values become
 * CompositeCondition instances whose children come back through parseCompositeConditions, so
 * nesting recurses through createCondition.
 */
package com.dradario.custompromos.segments.conditions;

import android.text.TextUtils;

import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.compat.modules.Condition;
import com.dradario.custompromos.purchases.PurchaseConfig;
import com.dradario.custompromos.segments.SegmentsDependencies;
import com.dradario.custompromos.targeting.parser.ComparatorParser;
import com.dradario.custompromos.targeting.parser.DateValueParser;
import com.dradario.custompromos.targeting.parser.LongValueParser;
import com.dradario.custompromos.targeting.parser.SessionDurationCalculator;
import com.dradario.custompromos.targeting.parser.SessionFrequencyCalculator;
import com.dradario.custompromos.targeting.version.AppVersion;
import com.dradario.custompromos.storage.prefs.SharedPrefsCounterFactory;
import com.dradario.custompromos.storage.AppInstallTime;
import com.dradario.custompromos.storage.TimeUtils;
import com.dradario.custompromos.storage.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegmentConditionParser {
    private final SegmentsDependencies appInfo;
    private final ComparatorParser comparatorFactory;
    /**
     * Top-level condition name to its group_name. evaluateSegment fills it and resolvePercent
     * reads it. It is never cleared, so a name keeps its last group across calls until
     * overwritten.
     */
    private final Map<String, String> groupNames;
    private final Logger logger;
    private final PurchaseConfig purchaseStore;
    private final SharedPrefsCounterFactory sessionTimeTracker;
    /**
     * Shared parser for numeric comparator rules; install-date rules use a DateValueParser
     * instead.
     */
    private final LongValueParser valueSource;

    public SegmentConditionParser(PurchaseConfig purchaseTracker, SegmentsDependencies appInfo) {
        this.groupNames = new HashMap();
        this.comparatorFactory = new ComparatorParser();
        this.valueSource = new LongValueParser();
        this.appInfo = appInfo;
        this.purchaseStore = purchaseTracker;
        this.logger = appInfo.getAppComponent().getLogger();
        this.sessionTimeTracker = new SharedPrefsCounterFactory(appInfo.getContext());
    }

    /**
     * Every top-level value must be a JSON object. Any other value makes getJSONObject throw,
     * which aborts the whole evaluation. The result holds, in iteration order, only names whose
     * condition checked true.
     */
    public List<String> evaluateSegment(JSONObject jSegment, String countryCode) throws JSONException {
        Iterator<String> keys = jSegment.keys();
        List<String> fulfilledConditions = new ArrayList();
        while (keys.hasNext()) {
            String conditionName = keys.next();
            JSONObject conditionObject = jSegment.getJSONObject(conditionName);
            String groupName = conditionObject.optString("group_name");
            // An entry without a group name leaves any earlier mapping for that name in place.
            if (!TextUtils.isEmpty(groupName)) {
                this.groupNames.put(conditionName, groupName);
            }
            // The entry goes in as object text with its own name as parent, so it becomes
            // COMPOSITE unless the name is a keyword checked first. Example: {"vip": {"lang":
            // ["en"], "percent_to": 30, "group_name": "g1"}} stores vip→g1 and yields a composite
            // of a language, a percent-to and an always-true condition.
            boolean conditionResult = createCondition(conditionName, conditionObject.toString(), countryCode, conditionName).check();
            if (conditionResult) {
                fulfilledConditions.add(conditionName);
            }
            this.logger.debug("CONDITION", "RESULT: " + conditionResult);
        }
        return fulfilledConditions;
    }

    /**
     * conditionValue is raw text (object, array or scalar), and parentConditionName is the
     * enclosing composite's name, used only by percent rules.
     */
    private Condition createCondition(String conditionName, String conditionValue, String country, String parentConditionName) {
        ConditionType type = ConditionType.resolveType(conditionName, conditionValue);
        try {
            switch (type) {
                case COMPOSITE:
                    // The composite's own name becomes the parent name of its children;
                    // CompositeCondition then reads its combining operation from the same object.
                    JSONObject compositeJsonObject = new JSONObject(conditionValue);
                    return new CompositeCondition(parseCompositeConditions(compositeJsonObject, conditionName, country), compositeJsonObject);
                case GROUP_NAME:
                    // group_name is also a key inside a composite; an always-true result keeps it
                    // from failing a composite that needs all children to hold.
                    logGroupName();
                    return new AlwaysTrueCondition();
                case PERCENT_TO:
                case PERCENT:
                case PERCENT_FROM:
                    // The current percent is the resource id for the group recorded under the
                    // enclosing name. PERCENT and PERCENT_TO both give an upper bound. Text such
                    // as abc makes Integer.valueOf throw and ends as FalseCondition.
                    int count = resolvePercent(parentConditionName);
                    logComparison(type, String.valueOf(count), conditionValue);
                    if (type == ConditionType.PERCENT_FROM) {
                        return new PercentFromCondition(count, Integer.valueOf(conditionValue));
                    }
                    return new PercentToCondition(count, Integer.valueOf(conditionValue));
                case LANGUAGE:
                    // Compares the value of getRegion() with the listed entries; the list is
                    // parsed twice, once for the log and once for the condition.
                    logComparison(type, this.appInfo.getRegion(), Arrays.toString(parseStringList(conditionValue).toArray()));
                    return new LanguageCondition(this.appInfo.getRegion(), parseStringList(conditionValue));
                case REGION:
                    // Region rules use the country passed to evaluateSegment.
                    logComparison(type, country, Arrays.toString(parseStringList(conditionValue).toArray()));
                    return new RegionCondition(country, parseStringList(conditionValue));
                case PLATFORM:
                    logComparison(type, this.appInfo.getSettings().name(), conditionValue);
                    return new PlatformCondition(this.appInfo.getSettings().name(), conditionValue);
                case NEW_USER_IN_VERSION:
                    logComparison(type, Arrays.toString(this.appInfo.getSegments().toArray()), conditionValue);
                    return new NewUserInVersionCondition(this.appInfo.getSegments(), new AppVersion(conditionValue));
                case VERSION_EQUALS:
                    logComparison(type, this.appInfo.getCurrentSegment().toString(), conditionValue);
                    return new VersionEqualsCondition(this.appInfo.getCurrentSegment(), new AppVersion(conditionValue));
                case VERSION_GREATER_OR_EQUALS:
                    logComparison(type, this.appInfo.getCurrentSegment().toString(), conditionValue);
                    return new VersionGreaterOrEqualsCondition(this.appInfo.getCurrentSegment(), new AppVersion(conditionValue));
                case VERSION_LESS_OR_EQUALS:
                    logComparison(type, this.appInfo.getCurrentSegment().toString(), conditionValue);
                    return new VersionLessOrEqualsCondition(this.appInfo.getCurrentSegment(), new AppVersion(conditionValue));
                case PURCHASE_ITEMS:
                    // blockingFirst holds the calling thread until the purchase source emits its
                    // first set.
                    Set<String> purchases = this.purchaseStore.getLoadedPurchases().blockingFirst();
                    logComparison(type, purchases.toString(), conditionValue);
                    return new PurchaseItemsCondition(purchases, parseStringList(conditionValue));
                case PURCHASE_TYPES:
                    Set<String> purchases1 = this.purchaseStore.getFilteredPurchases().blockingFirst();
                    logComparison(type, purchases1.toString(), conditionValue);
                    return new PurchaseTypesCondition(purchases1, parseStringList(conditionValue));
                case SESSIONS_PER_DAY_COMPOSITE:
                    // Session-frequency and minutes-in-app rules are built wholly by calculators
                    // that return a ready Condition from the rule text.
                    return new SessionFrequencyCalculator(this.appInfo).calculate(conditionValue);
                case DAY_SINCE_INSTALL:
                    return createDaySinceInstallCondition(conditionValue);
                case DAYS_FROM_PREVIOUS_SESSION_COMPOSITE:
                    return createDaysFromPreviousSessionCondition(conditionValue);
                case INSTALL_DATE_COMPOSITE:
                    return createInstallDateCondition(conditionValue);
                case MINUTES_SPENT_IN_APP_COMPOSITE:
                    return new SessionDurationCalculator(this.appInfo).calculate(conditionValue);
                case SESSION:
                    return createSessionCondition(conditionValue);
                case DEVICE_MODEL:
                    String currentModel = this.appInfo.getDeviceModel();
                    List<String> expectedModels = parseStringList(conditionValue);
                    logComparison(type, currentModel, Arrays.toString(expectedModels.toArray()));
                    return new DeviceModelCondition(currentModel, expectedModels);
                // Only UNKNOWN reaches here, since every other type has its own case.
                default:
                    logUnknown();
                    return new FalseCondition();
            }
        } catch (JSONException | NumberFormatException e) {
            logUnknown();
            return new FalseCondition();
        }
    }

    /**
     * '["US","CA"]' gives [US, CA]; US is not array text, so it becomes the one-element list [US];
     * "[]" gives an empty list.
     */
    private List<String> parseStringList(String conditionValue) {
        List<String> result = new ArrayList();
        try {
            JSONArray jArray = new JSONArray(conditionValue);
            for (int i = 0; i < jArray.length(); i++) {
                result.add(jArray.getString(i));
            }
        } catch (JSONException e) {
            result.add(conditionValue);
        }
        return result;
    }

    /**
     * Array values pass on as JSON array text. Others fall back to optString, giving a nested
     * object's text or a scalar's string, so nested objects recurse as composites.
     */
    private List<Condition> parseCompositeConditions(JSONObject jCompositeCondition, String conditionName, String country) {
        logCompositeBoundary(conditionName, true);
        List<Condition> conditions = new ArrayList();
        Iterator<String> keys = jCompositeCondition.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                conditions.add(createCondition(key, jCompositeCondition.getJSONArray(key).toString(), country, conditionName));
            } catch (JSONException e) {
                conditions.add(createCondition(key, jCompositeCondition.optString(key), country, conditionName));
            }
        }
        logCompositeBoundary(conditionName, false);
        return conditions;
    }

    private void logGroupName() {
        this.logger.debug("CONDITION", "group_name");
    }

    private void logComparison(ConditionType type, String currentValue, String expectedValue) {
        this.logger.debug("CONDITION", ": " + type.name() + "\ncurrentValue -> " + currentValue + "\nexpected -> " + expectedValue);
    }

    private void logCompositeBoundary(String parentConditionName, boolean isStart) {
        this.logger.debug("CONDITION", " " + ConditionType.COMPOSITE.name() + " with name : " + parentConditionName + " " + (isStart ? " START" : " END"));
    }

    /**
     * A name with no recorded group passes null to getResourceId.
     */
    private int resolvePercent(String parentConditionName) {
        return this.appInfo.getResourceId(this.groupNames.get(parentConditionName));
    }

    private void logUnknown() {
        this.logger.debug("CONDITION", " UNKNOWN");
    }

    /**
     * One more than the toDays count from the start of the install day, so zero elapsed days is
     * reported as day 1.
     */
    private ComparatorCondition createDaySinceInstallCondition(String conditionValue) throws JSONException {
        long value = TimeUtils.toDays(System.currentTimeMillis() - TimeUtils.startOfDay(AppInstallTime.getInstallTimeMillis(this.appInfo.getContext()))) + 1L;
        return new ComparatorCondition(value, this.comparatorFactory.parse(conditionValue, this.valueSource));
    }

    private ComparatorCondition createDaysFromPreviousSessionCondition(String conditionValue) throws JSONException {
        return new ComparatorCondition(TimeUtils.toDays(System.currentTimeMillis() - UserPrefs.getUserSession(this.appInfo.getContext())), this.comparatorFactory.parse(conditionValue, this.valueSource));
    }

    /**
     * Rule values are read by DateValueParser rather than LongValueParser.
     */
    private ComparatorCondition createInstallDateCondition(String conditionValue) throws JSONException {
        return new ComparatorCondition(UserPrefs.getInstallDate(this.appInfo.getContext()), this.comparatorFactory.parse(conditionValue, new DateValueParser()));
    }

    private ComparatorCondition createSessionCondition(String conditionValue) throws JSONException {
        return new ComparatorCondition(this.sessionTimeTracker.getSessionCounter().getValue(), this.comparatorFactory.parse(conditionValue, this.valueSource));
    }
}
