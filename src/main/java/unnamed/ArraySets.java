/*
 * Builds read-only sets from arrays and merges two arrays. The merge keeps every element of the
 * first array and appends only those elements of the second that the first lacks.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ArraySets {

    @SafeVarargs
    public static Set newUnmodifiableSet(Object... objects) {
        int length = objects.length;
        Set set;

        // Up to 1000 elements go into a CompactSet; larger inputs use a HashSet sized to the
        // length with load factor 1.0, so it does not resize while filling.
        if (length > 1000) {
            set = new HashSet<>(length, 1.0f);
        } else {
            set = new CompactSet(length);
        }

        Collections.addAll(set, objects);

        return Collections.unmodifiableSet(set);
    }

    public static Object[] concatArrays(Object[] arr1, Object[] arr2) {

        // If either array is null or empty, the other is returned as is rather than copied, so the
        // result can be null.
        if (isNullOrEmpty(arr1)) {
            return arr2;
        }

        if (isNullOrEmpty(arr2)) {
            return arr1;
        }

        Set set = newUnmodifiableSet(arr1);
        int uniqueElementSize = 0;

        // Example: arr1 [a, b] and arr2 [b, c, c] give [a, b, c, c]; only membership in arr1 is
        // checked, so duplicates within arr2 are kept.
        for (Object element : arr2) {
            if (!set.contains(element)) {
                uniqueElementSize++;
            }
        }

        // combine two arrays. First: arr1
        int combinedSize = arr1.length;
        Object[] combined = Arrays.copyOf(arr1, combinedSize + uniqueElementSize);

        // Second: arr2 (contains unique elements)
        int idx = combinedSize;
        for (Object element : arr2) {
            if (!set.contains(element)) {
                combined[idx] = element;
                idx++;
            }
        }
        
        return combined;
    }

    public static boolean isNullOrEmpty(Object[] arr) {
        return arr == null || arr.length == 0;
    }

}
