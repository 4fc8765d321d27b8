/*
 * Static helpers that build read-only sets from varargs and join two arrays.
 */
package com.google.android.instantapps.supervisor.util;

import android.support.v4.util.ArrayMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class CollectionUtil {
    private static final int HASHSET_LOAD_FACTOR_THRESHOLD = 1000;

    @SafeVarargs
    public static <T> Set<T> unmodifiableSetOf(T... objects) {
        Set hashSet;
        // Above 1000 elements a HashSet sized to the element count with load factor 1.0 is used,
        // so adding them all needs no resize; duplicates collapse to one element on both paths.
        if (objects.length > HASHSET_LOAD_FACTOR_THRESHOLD) {
            hashSet = new HashSet(objects.length, 1.0f);
            Collections.addAll(hashSet, objects);
        } else {
            // Small sets are backed by the key set of an ArrayMap to save memory
            ArrayMap arrayMap = new ArrayMap(objects.length);
            for (T object : objects) {
                arrayMap.put(object, "");
            }
            hashSet = arrayMap.keySet();
        }
        return Collections.unmodifiableSet(hashSet);
    }

    /**
     * Returns an input unchanged when the other is null or empty, so the result can be the
     * caller's own array. Only when both have elements is a new array built; e.g. lengths 2 and 3
     * give length 5, with second copied from index 2.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        if (first == null || first.length == 0) {
            return second;
        }
        if (second != null) {
            if (second.length != 0) {
                Object[] obj = Arrays.copyOf(first, first.length + second.length);
                System.arraycopy(second, 0, obj, first.length, second.length);
                first = (T[]) obj;
            }
        }
        return first;
    }
}
