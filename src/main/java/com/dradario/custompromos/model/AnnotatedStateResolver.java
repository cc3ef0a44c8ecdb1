/*
 * Maps JSON onto Java objects in two ways. parse turns an arbitrary JSON object into a map of
 * plain values: it recurses into nested objects and arrays, and sends scalars and segmented arrays
 * through the ConfigReader. populate fills an existing object's FieldName-annotated fields,
 * choosing a ValueReader for each field type. createAdapter builds readers on demand for arrays,
 * scalars, enums, maps or reflectively filled objects. The readers are cached by class in the map
 * passed to the constructor, and this class adds entries to that map.
 */
package com.dradario.custompromos.model;

import com.dradario.custompromos.analytics.FailureLogger;
import com.dradario.custompromos.analytics.Logger;
import com.dradario.custompromos.bindings.FieldFlag;
import com.dradario.custompromos.bindings.FieldMarker;
import com.dradario.custompromos.bindings.FieldName;
import com.dradario.custompromos.errors.FieldSyntaxException;
import com.dradario.custompromos.config.json.JsonReaders;
import com.dradario.custompromos.model.values.ObjectValueReader;
import com.dradario.custompromos.model.values.ValueReader;
import com.dradario.custompromos.model.values.ValueReaders;

import com.google.gson.internal.Primitives;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnotatedStateResolver extends StateResolver {

    /**
     * Cache of readers keyed by target class, shared with whoever passed it in; getAdapter adds
     * missing entries to it.
     */
    private Map<Class, ValueReader> stateAdapters;
    private Logger logger;
    /**
     * Wraps the logger to report required-field failures before they are rethrown.
     */
    private FailureLogger errorReporter;

    public AnnotatedStateResolver(Map<Class, ValueReader> stateAdapters, Logger logger) {
        this.stateAdapters = stateAdapters;
        this.logger = logger;
        this.errorReporter = new FailureLogger(logger);
    }

    /**
     * Reads the object under key into a HashMap, copying only its top-level entries; nested values
     * keep their raw JSON types. A missing key or a non-object value throws JSONException.
     */
    private ValueReader<Map<String, Object>> mapAdapter() {
        return new ValueReader<Map<String, Object>>() {
            @Override
            public Map<String, Object> read(JSONObject json, String key) throws JSONException {
                Map<String, Object> map = new HashMap<>();
                JSONObject obj = json.getJSONObject(key);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String name = keys.next();
                    map.put(name, obj.get(name));
                }
                return map;
            }
        };
    }

    /**
     * Collects the fields that populate and object readers skip: FieldMarker-annotated fields of
     * numeric primitive or wrapper type, searched across the object's class hierarchy.
     */
    public static <T> List<Field> getOptionalNumberFields(T obj) {
        List<Field> optional = new ArrayList<>();
        for (Field field : getAllFields(obj)) {
            if (isOptionalNumber(field)) {
                optional.add(field);
            }
        }
        return optional;
    }

    /**
     * Objects in the array are parsed into maps; every other element, including nested arrays, is
     * kept as is. A JSONException stops the loop after printing the stack trace, and the elements
     * gathered so far are returned.
     */
    private List<Object> parseArray(JSONArray array, ConfigReader reader) {
        List<Object> entries = new ArrayList<>();
        try {
            for (int i = 0; i < array.length(); i++) {
                Object object = array.get(i);
                if (object instanceof JSONObject) {
                    entries.add(parse(reader, (JSONObject) object));
                } else {
                    entries.add(object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return entries;
    }

    /**
     * Routes one JSON value into map under key. Objects recurse through parse. Arrays are either
     * read as segmented values or parsed element by element. Any other value is read with an
     * adapter chosen from its runtime type.
     */
    private void putValue(ConfigReader reader, Map<String, Object> map, String key, JSONObject json, Object object) {
        if (object instanceof JSONObject) {
            map.put(key, parse(reader, (JSONObject) object));
        } else if (object instanceof JSONArray) {
            final JSONArray array = (JSONArray) object;
            if (containsSegmentedValue(array)) {
                // The ConfigReader resolves a segmented array to a single value, which goes back
                // through putValue so it is classified like any other value.
                Object value = reader.readRequired(
                    key,
                    ValueReader.objectReader,
                    "Custom",
                    logger,
                    json
                );
                putValue(reader, map, key, json, value);
            } else {
                map.put(key, parseArray(array, reader));
            }
        } else {
            // Scalars still pass through the ConfigReader with a type-matched adapter; a String
            // value, for instance, uses the String reader, and get() takes the value out of the
            // result.
            map.put(key, reader.readValueFrom(
                key,
                adapterFor(object),
                "Custom",
                logger,
                json
            ).get());
        }
    }

    /**
     * Returns true as soon as one element is an object having both segments and value keys; arrays
     * of scalars, or of other objects, return false.
     */
    private boolean containsSegmentedValue(JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                Object object = array.get(i);
                if (object instanceof JSONObject) {
                    JSONObject json = (JSONObject) object;
                    if (json.has("segments") && json.has("value")){
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Check order matters: arrays first, then primitives, wrappers and String, then enums, then
     * Map; everything else becomes a reflective object reader. The result is cast unchecked to the
     * caller's reader type.
     */
    private <I, T, O extends ValueReader<I>> O createAdapter(Class<I> clazz) {
        if (clazz.isArray()) {
            return (O) createArrayAdapter((Class<T[]>) clazz);
        }
        if (isSupportedType(clazz)) {
            return (O) ValueReaders.forClass(clazz);
        }
        if (clazz.isEnum()) {
            return (O) createEnumAdapter((Class<Enum>) clazz);
        }
        if (clazz == Map.class) {
            return (O) mapAdapter();
        }

        return (O) createObjectAdapter(clazz);
    }

    /**
     * Gathers serializable fields from the object's runtime class and then from each superclass up
     * to Object, so subclass fields come before inherited ones.
     */
    public static List<Field> getAllFields(Object obj) {
        List<Field> allFields = new ArrayList<>();
        Class<?> clazz = obj.getClass();
        allFields.addAll(getSerializableFields(clazz));
        while (clazz.getSuperclass() != null) {
            clazz = clazz.getSuperclass();
            allFields.addAll(getSerializableFields(clazz));
        }
        return allFields;
    }



    /**
     * Reads a JSON list with an element reader chosen by component kind, then copies it into a
     * fresh array of the component type. Object components reuse the cached reader for their
     * class. Array.set unwraps boxed values for primitive arrays, so [1, 2, 3] for an int[] field
     * yields an int array of length 3.
     */
    private <T> ValueReader<T[]> createArrayAdapter(Class<T[]> clazz) {
        final Class<?> componentType = clazz.getComponentType();
        final ValueReader<List<T>> listReader;
        if (isSupportedType(componentType)) {
            listReader = ValueReaders.listOfObjects(JsonReaders.forType((Class<T>) componentType));
        } else if (componentType.isEnum()) {
            listReader = (ValueReader<List<T>>) (Object) ValueReaders.listOfClass((Class<Enum>) componentType);
        } else {
            listReader = ValueReaders.listOfObjects(
                    JsonReaders.fromObjectReader((ObjectValueReader) getAdapter(componentType)));
        }

        return (ValueReader<T[]>) (ValueReader) new ValueReader<Object>() {
            @Override
            public Object read(JSONObject json, String key) throws JSONException {
                final List<T> list = listReader.read(json, key);
                final Object array = Array.newInstance(componentType, list.size());
                for (int i = 0; i < list.size(); i++) {
                    Array.set(array, i, list.get(i));
                }
                return array;
            }
        };
    }

    /**
     * Chooses a reader class from the value's runtime type; any type not listed falls back to the
     * Map reader.
     */
    private ValueReader adapterFor(Object object) {
        Class clazz;
        if (object instanceof Integer) {
            clazz = Integer.class;
        } else if (object instanceof Long) {
            clazz = Long.class;
        } else if (object instanceof Float) {
            clazz = Float.class;
        } else if (object instanceof Double) {
            clazz = Double.class;
        } else if (object instanceof Boolean) {
            clazz = Boolean.class;
        } else if (object instanceof String) {
            clazz = String.class;
        } else {
            clazz = Map.class;
        }

        return getAdapter(clazz);
    }

    /**
     * Builds a reader that creates the target through its no-arg constructor and sets each
     * serializable field from the JSON key named by FieldName. A required field that fails to read
     * is logged and thrown as FieldSyntaxException; a FieldFlag field keeps its default. If
     * instantiation or field access fails, the error is logged and the result is null or partly
     * filled.
     */
    private <T> ObjectValueReader<T> createObjectAdapter(Class<T> clazz) {
        return new ObjectValueReader<T>() {
            @Override
            public T parse(JSONObject obj) throws JSONException {
                T resultObj = null;
                try {
                    resultObj = instantiate(clazz);
                    for (Field field : getAllFields(resultObj)) {
                        if (isOptionalNumber(field)) continue;

                        field.setAccessible(true);
                        ValueReader reader = getAdapter(field.getType());
                        try {
                            field.set(resultObj, reader.read(obj, getFieldName(field)));
                        } catch (JSONException e) {
                            if (!isOptionalField(field)) {
                                JSONException exception = new FieldSyntaxException(clazz, getFieldName(field));
                                errorReporter.logFailure(exception.getMessage());
                                throw exception;
                            }
                        }
                    }
                } catch (ResolverException | IllegalAccessException e) {
                    logger.logThrowable("AnnotatedStateResolver", e);
                }

                return resultObj;
            }
        };
    }

    private static boolean isSerializedField(Field field) {
        return field.isAnnotationPresent(FieldName.class);
    }

    /**
     * Reads the string under key and resolves it with findEnumConstant, so the NameMatch and
     * EnumCheck rules apply.
     */
    private static ValueReader<Enum> createEnumAdapter(final Class<Enum> enumClass) {
        return new ValueReader<Enum>() {
            @Override
            public Enum read(JSONObject json, String key) throws JSONException {
                String enumStr = json.getString(key);
                return findEnumConstant(enumClass, enumStr);
            }
        };
    }

    /**
     * Returns the FieldName value; an empty name throws IllegalStateException, and a field lacking
     * the annotation throws IllegalArgumentException.
     */
    private static String getFieldName(Field field) {
        for (Annotation annotation : field.getDeclaredAnnotations()) {
            if (FieldName.class.isAssignableFrom(annotation.getClass())) {
                String name = ((FieldName) annotation).value();
                if ("".equals(name)) {
                    throw new IllegalStateException("Can't get field name from annotation");
                }
                return name;
            }
        }
        throw new IllegalArgumentException("parsing field without annotation");
    }

    /**
     * Only fields declared directly on clazz count, and only when they are annotated with
     * FieldName and are neither transient, final nor static.
     */
    private static List<Field> getSerializableFields(Class clazz) {
        List<Field> result = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            boolean isTransient = Modifier.isTransient(modifiers),
                isFinal = Modifier.isFinal(modifiers),
                isStatic = Modifier.isStatic(modifiers),
                isSerializedField = isSerializedField(field);
            if (!isTransient && !isFinal && !isStatic && isSerializedField) {
                result.add(field);
            }
        }
        return result;
    }

    /**
     * Requires FieldMarker and a primitive, wrapper or String type, then tests for a numeric type
     * after boxing: int becomes Integer and qualifies, while boolean and String do not.
     */
    private static boolean isOptionalNumber(Field field) {
        Class<?> type = field.getType();
        if (!field.isAnnotationPresent(FieldMarker.class)) {
            return false;
        }
        if (!isSupportedType(type)) {
            return false;
        }
        if (type.isPrimitive()) {
            type = Primitives.wrap(type);
        }
        return Number.class.isAssignableFrom(type);
    }

    /**
     * Creates and stores a reader the first time a class is requested; later calls return the
     * cached one.
     */
    @SuppressWarnings("unchecked")
    private <T> ValueReader<T> getAdapter(Class<T> clazz) {
        if (!stateAdapters.containsKey(clazz)) {
            stateAdapters.put(clazz, createAdapter(clazz));
        }
        return stateAdapters.get(clazz);
    }

    /**
     * FieldFlag marks a field whose read failure is tolerated, leaving its current value in place.
     */
    private static boolean isOptionalField(Field field) {
        return field.isAnnotationPresent(FieldFlag.class);
    }

    /**
     * Turns each reflective failure into a ResolverException; a constructor that throws is
     * reported by the string form of its cause.
     */
    private <T> T instantiate(Class<T> clazz) throws ResolverException {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new ResolverException("Can't find constructor");
        } catch (IllegalAccessException e) {
            throw new ResolverException("Illegal access to constructor");
        } catch (InstantiationException e) {
            throw new ResolverException("Can't instantiate feature");
        } catch (InvocationTargetException e) {
            throw new ResolverException(String.valueOf(e.getCause()));
        }
    }

    /**
     * Puts every key of obj into a new map through putValue; a JSONException prints its stack
     * trace, and the map built so far is returned.
     */
    @Override
    public Map<String, Object> parse(ConfigReader reader, JSONObject obj) {
        Map<String, Object> parsedMap = new HashMap<>();
        try {
            final Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                putValue(reader, parsedMap, key, obj, obj.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return parsedMap;
    }

    /**
     * Fills each serializable field of resultObj, except optional numbers, through the
     * ConfigReader with the cached reader for the field's type. Cast failures are logged and
     * rethrown even for FieldFlag fields, because they are caught before the general
     * RuntimeException case. Access errors are only logged. Other runtime errors are rethrown
     * unless the field has FieldFlag.
     */
    @Override
    public void populate(Object resultObj, ConfigReader reader) {
        List<Field> fieldList = getAllFields(resultObj);
        String className = resultObj.getClass().getSimpleName();
        for (Field field : fieldList) {
            if (isOptionalNumber(field)) {
                continue;
            }

            String fieldKey = getFieldName(field);

            Class<?> clazz = field.getType();
            // For a List field, the element class's reader is registered in the cache first; the
            // field must name a concrete class argument such as List<Foo>, since the type argument
            // is cast to Class.
            if (clazz == List.class) {
                ParameterizedType listType = (ParameterizedType) field.getGenericType();
                Class<?> listTypeClass = (Class<?>) listType.getActualTypeArguments()[0];
                getAdapter(listTypeClass);
            }
            field.setAccessible(true);
            try {
                field.set(resultObj, reader.readValue(fieldKey,
                        getAdapter(clazz),
                        className,
                        logger).get());
            } catch (ClassCastException e) {
                errorReporter.logFailure(className + "." + fieldKey + " : " + e.getMessage());
                throw e;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                logger.error("AnnotatedStateResolver", "can't set field : " + field.getName() + " " + e.getMessage());
            } catch (RuntimeException e) {
                if (!isOptionalField(field)) {
                    errorReporter.logFailure("Syntax error detected or optional field not annotated with @Optional at "
                            + className + '.' + fieldKey);
                    throw e;
                }
            }
        }
    }
}
