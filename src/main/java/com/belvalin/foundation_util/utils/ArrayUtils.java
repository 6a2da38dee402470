package com.belvalin.foundation_util.utils;

import java.lang.reflect.Array;
import java.util.List;

/** Array conversions. */
public class ArrayUtils {

    /** The list's elements, in order, in a new array of the given element type. */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(List<T> list, Class<T> type) {
        return list.toArray((T[]) Array.newInstance(type, list.size()));
    }
}
