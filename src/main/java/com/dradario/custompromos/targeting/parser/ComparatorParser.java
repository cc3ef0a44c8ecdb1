/*
 * Turns a JSON comparator description into a LongMatcher. It reads the "comparator" key and,
 * depending on it, reads either one "value" field or "from" and "to" fields through the given
 * ValueParser, so the same shape works for plain numbers and for dates. It returns an equals,
 * lessThan, moreThan or inRange matcher, and rejects unknown comparators.
 */
package com.dradario.custompromos.targeting.parser;

import com.dradario.custompromos.targeting.matcher.EqualsMatcher;
import com.dradario.custompromos.targeting.matcher.LessThanMatcher;
import com.dradario.custompromos.targeting.matcher.LongMatcher;
import com.dradario.custompromos.targeting.matcher.MoreThanMatcher;
import com.dradario.custompromos.targeting.matcher.RangeMatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongRange;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComparatorParser {

    /**
     * Parses [jsonString] to [LongMatcher] model according comparator key.
     *
     * @param jsonString jsonString to parse
     * @param valueParser [ValueParser] object to apply for value extraction
     */
    public LongMatcher parse(String jsonString, ValueParser<Long> valueParser) throws JSONException {
        Intrinsics.checkParameterIsNotNull(jsonString, "jsonString");
        Intrinsics.checkParameterIsNotNull(valueParser, "valueParser");

        JSONObject jsonObject = new JSONObject(jsonString);
        // A missing "comparator" key throws JSONException. The switch below matches
        // case-sensitively, so "LessThan" is rejected.
        String comparator = jsonObject.getString("comparator");

        switch (comparator) {
            case COMPARATOR_EQUALS:
            case COMPARATOR_LESS_THAN:
            case COMPARATOR_MORE_THAN:
                // The three single-value comparators share this one read of "value" before the
                // inner switch picks the matcher.
                long value = valueParser.parse(jsonObject, "value");
                switch (comparator) {
                    case COMPARATOR_EQUALS:
                        return new EqualsMatcher(value);
                    case COMPARATOR_LESS_THAN:
                        return new LessThanMatcher(value);
                    case COMPARATOR_MORE_THAN:
                        return new MoreThanMatcher(value);
                    // The outer case admits only these three strings, so this branch is never
                    // taken. Without it, control would fall through into the inRange case.
                    default:
                        throw new IllegalArgumentException(
                                "Can not parse comparators from provided string: " + jsonString
                        );
                }
            case COMPARATOR_IN_RANGE:
                long from = valueParser.parse(jsonObject, "from");
                long to = valueParser.parse(jsonObject, "to");
                // Both bounds are inclusive, and from greater than to gives a matcher that accepts
                // nothing.
                return new RangeMatcher(new LongRange(from, to));
            // The message includes the whole input string to help trace the bad rule.
            default:
                throw new IllegalArgumentException(
                        "Can not parse comparators from provided string: " + jsonString
                );
        }
    }

    private static final String COMPARATOR_EQUALS = "equals";
    private static final String COMPARATOR_LESS_THAN = "lessThan";
    private static final String COMPARATOR_MORE_THAN = "moreThan";
    private static final String COMPARATOR_IN_RANGE = "inRange";
}
