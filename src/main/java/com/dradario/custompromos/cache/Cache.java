package com.dradario.custompromos.cache;

/**
 * Cache interface
 *
 */
public interface Cache {

    /**
     * Obtain data from cache
     * @param name name of cached value
     * @param clazz cached data type
     * @param <T> type
     * @return cached value
     */
    <T> T get(String name, Class<T> clazz);

    /**
     * Checl if cache contains data with specified name
     * @param name name to check
     * @return true if data contained in cache
     */
    boolean contains(String name);

    /**
     * Write data to cache
     * @param name name of cached value
     * @param o object to cache
     * @param <T> type
     * @return true if value successfully cached
     */
    <T> boolean put(String name, T o);

    /**
     * Remove cached value with name
     * @param name name for removal
     */
    void remove(String name);
}
