package com.dradario.analytics.common.event.product;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.event.CommonEvent;
import kotlin.jvm.internal.Intrinsics;

/**
 * A common event about the product (the app's own features), named and carrying string params.
 * The common handlers it passes through add what they know to it (premium statuses, onboarding
 * repeat) with set, so whoever logs it afterwards logs those params too.
 */
public class CommonProductEvent implements CommonEvent {
    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();

    public CommonProductEvent(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    /** A param set again replaces the earlier value. */
    public final void set(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        params.put(key, value);
    }

    public final Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }
}
