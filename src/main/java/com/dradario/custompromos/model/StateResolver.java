/*
 * Base for resolvers that turn JSON into maps or fill annotated objects from a ConfigReader, plus
 * static helpers for enum lookup and for the scalar types that are read directly.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.annotations.model.EnumCheck;
import com.dradario.custompromos.bindings.NameMatch;

import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StateResolver {

    public abstract Map<String, Object> parse(ConfigReader reader, JSONObject obj);

    /**
     * Picks a matching strategy: a NameMatch annotation on the enum wins; otherwise an enum
     * implementing EnumCheck uses its first constant as the checker; otherwise plain Enum.valueOf
     * matches exact names. With a strategy, the first constant it accepts is returned, and none
     * throws JSONException.
     */
    public static <T extends Enum<T>> T findEnumConstant(Class<T> enumClass, String name) throws JSONException {
        EnumCheck checkerStrategy;
        if (enumClass.isAnnotationPresent(NameMatch.class)) {
            checkerStrategy = enumClass.getAnnotation(NameMatch.class).value();
        } else if (EnumCheck.class.isAssignableFrom(enumClass)) {
            checkerStrategy = (EnumCheck) enumClass.getEnumConstants()[0];
        } else {
            return Enum.valueOf(enumClass, name);
        }

        for (T enumConstant : enumClass.getEnumConstants()) {
            if (checkerStrategy.check(enumConstant, name)) {
                return enumConstant;
            }
        }

        throw new JSONException("can't find enum item with name " + name);
    }

    public abstract void populate(Object targetObj, ConfigReader reader);


    public static boolean isSupportedType(Class clazz) {
        return Primitives.isPrimitive((Type) clazz) ||
                Primitives.isWrapperType(clazz) ||
                clazz == String.class;
    }
}
