/*
 * Converts objects to byte arrays and back with Java serialization. The public methods log and
 * return null on IOException, and the private helpers close their streams even when they fail.
 * serialize runs on the singleton instance, and the static deserialize delegates to it.
 */
package com.dradario.familytracker.system;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class SerializationUtils {
    public static final SerializationUtils INSTANCE;

    /**
     * A value that is not Serializable makes writeObject throw NotSerializableException, an
     * IOException, so the result is null.
     */
    public final <T> byte[] serialize(T value) {
        byte[] bytes;

        try {
            bytes = this.writeObjectTo(value);
        } catch (IOException e) {
            Log.e("SerializationExt", "Unable to serialize", e);
            bytes = null;
        }

        return bytes;
    }

    /**
     * IOException is logged and turns into null, while ClassNotFoundException still reaches the
     * caller. The cast is unchecked, so a mismatched type fails only where the result is used.
     */
    public static final <T> T deserialize(byte[] bytes) throws ClassNotFoundException {
        Object result;

        try {
            result = INSTANCE.readObjectFrom(bytes);
        } catch (IOException e) {
            Log.e("SerializationExt", "Unable to deserialize", e);
            result = null;
        }

        return (T) result;
    }

    private final byte[] writeObjectTo(Object value) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        Throwable cause = null;

        try {
            objectOutputStream.writeObject(value);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable t) {
            cause = t;
            throw t;
        } finally {
            // closeFinally closes the stream and, when a write failed, adds any close failure to
            // that throwable as suppressed.
            CloseableKt.closeFinally(objectOutputStream, cause);
        }

        // The buffer is read only after closing, so everything the object stream had buffered has
        // been flushed into it.
        return byteArrayOutputStream.toByteArray();
    }

    private final <T> T readObjectFrom(byte[] bytes) throws IOException, ClassNotFoundException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        // The constructor reads the stream header, so empty or non-serialized bytes throw
        // IOException here, before the try. A null array throws NullPointerException from
        // ByteArrayInputStream.
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Throwable cause = null;

        Object result;
        try {
            result = objectInputStream.readObject();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable t) {
            cause = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(objectInputStream, cause);
        }

        return (T) result;
    }

    private SerializationUtils() {
    }

    static {
        INSTANCE = new SerializationUtils();
    }
}
