/*
 * Java-serialization helpers that move objects to and from a stream, a byte array or a
 * letter-encoded text; deepCopy chains serializeToBytes into deserializeFromBytes to clone an
 * object graph. IOException and ClassNotFoundException are rethrown as the unchecked
 * WrappedException. A null stream or byte array is rejected with IllegalArgumentException, and
 * each object stream is closed in a finally block with close errors ignored.
 */
package com.belvalin.foundation_util.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class ObjectSerializer {

    public static Object deepCopy(Serializable obj) {
        // Every object reachable from obj must be Serializable; otherwise the
        // NotSerializableException from writeObject arrives wrapped in WrappedException.
        return deserializeFromBytes(serializeToBytes(obj));
    }

    public static void serializeTo(Serializable obj, OutputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("The OutputStream must not be null");
        }
        ObjectOutputStream out = null;
        try {
            // stream closed in the finally
            out = new ObjectOutputStream(stream);
            out.writeObject(obj);
        } catch (IOException ex) {
            throw new WrappedException(ex);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    public static byte[] serializeToBytes(Serializable obj) {
        // 512 is only the starting size; the buffer grows as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
        serializeTo(obj, baos);
        return baos.toByteArray();
    }

    public static Object deserializeFrom(InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException("The InputStream must not be null");
        }
        ObjectInputStream in = null;
        try {
            // stream closed in the finally
            in = new ObjectInputStream(stream);
            return in.readObject();

        } catch (ClassNotFoundException ex) {
            throw new WrappedException(ex);
        } catch (IOException ex) {
            throw new WrappedException(ex);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }

    public static Object deserializeFromBytes(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException("The byte[] must not be null");
        }
        return deserializeFrom(new ByteArrayInputStream(bytes));
    }


    /**
     * Reads back a list stored as text: the serialized bytes, each written as two letters 'a'-'p'
     * (high nibble first). An empty or null text gives null.
     */
    public static java.util.List<?> deserializeList(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        // An odd-length text drops its last letter, since the division rounds down.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Example: "bh" gives (1 << 4) + 7 = 23. A first letter of 'i' or later yields 128 or
            // more, which the byte cast wraps, so "pp" gives 255 and stores -1.
            bytes[i] = (byte) (((text.charAt(2 * i) - 'a') << 4) + (text.charAt(2 * i + 1) - 'a'));
        }
        // Throws ClassCastException if the stored object is not a List.
        return (java.util.List<?>) deserializeFromBytes(bytes);
    }
}
