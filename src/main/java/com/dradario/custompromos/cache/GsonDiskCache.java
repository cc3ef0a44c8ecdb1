/*
 * Stores each value as a JSON file in the app's cache directory, named by its key, with Gson
 * converting objects to and from text. put writes the whole serialized object, get checks that the
 * file exists and reads it back as the requested class, and remove deletes the file. get and put
 * are synchronized on the instance, so reads and writes through one cache object do not overlap;
 * contains and remove are not synchronized.
 */
package com.dradario.custompromos.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import com.dradario.custompromos.analytics.Logger;

/**
 * Cache that store data in form of JSON objects in disk memory
 *
 */
public class GsonDiskCache implements Cache {

    private Context context;
    private Gson gson = new Gson();
    private Logger logger;

    public GsonDiskCache(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    @Override
    public synchronized <T> T get(String name, Class<T> clazz) {
        if (!contains(name)) {
            logger.debug("GsonDiskCache", "cache doesn't contain value for name : " + name);
            return null;
        }
        try {
            File file = new File(context.getCacheDir(), name);
            FileReader reader = new FileReader(file);
            T result;
            try {
                result = gson.fromJson(reader, clazz);
            } finally {
                reader.close();
            }
            logger.debug("GsonDiskCache", "received from cache result : " + result);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean contains(String name) {
        Boolean result = new File(context.getCacheDir(), name).exists();
        logger.debug("GsonDiskCache", "contains key : " + name + " result : " + result);
        return result;
    }

    @Override
    public synchronized <T> boolean put(String name, T o) {
        boolean result;
        try {
            File file = new File(context.getCacheDir(), name);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileWriter replaces any earlier contents, so a put under an existing name overwrites
            // the old value. If writing then fails, the file may already be emptied, and the
            // method returns false.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            try {
                writer.write(gson.toJson(o));
            } finally {
                writer.close();
            }
            result = true;
            logger.debug("GsonDiskCache", "data saved in cache with name : " + name);
        } catch (IOException e) {
            logger.error("GsonDiskCache", "can't write cache in file with name : " + name);
            result = false;
        }
        return result;
    }

    @Override
    public void remove(String name) {
        if (!contains(name)) {
            return;
        }
        new File(context.getCacheDir(), name).delete();
    }
}
