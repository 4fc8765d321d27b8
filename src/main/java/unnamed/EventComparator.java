/*
 * Orders EntryProto entries by name, then value, then the typed value held in case 4, case 5 and
 * case 3, in that order. The first non-zero step decides. SetLabelStringMutation writes case 4 and
 * SetStringTypeMutation writes case 3.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;

final class EventComparator implements Comparator<EntryProto> {
    /**
     * Null sorts before any string and two nulls are equal. For example, (null, "a") gives -1,
     * ("a", null) gives 1, and ("b", "a") gives String.compareTo's positive result.
     */
    private static final int compareNullableStrings(String first, String second) {
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        } else if (second == null) {
            return 1;
        } else {
            return first.compareTo(second);
        }
    }

    @Override
    public final int compare(EntryProto eventOne, EntryProto eventTwo) {
        // A null entry throws NullPointerException instead of being ordered.
        Objects.requireNonNull(eventOne);
        Objects.requireNonNull(eventTwo);
        // Example: names "a" and "b" give a negative result here, and the values are never read.
        // Equal names fall through to the value comparison.
        int byName = compareNullableStrings(eventOne.name, eventTwo.name);
        if (byName != 0) {
            return byName;
        }
        int byValue = compareNullableStrings(eventOne.value, eventTwo.value);
        if (byValue != 0) {
            return byValue;
        }
        String missing = "";
        // Typed values are compared per case, a missing case counting as ""
        int byCase4 = compareNullableStrings(eventOne.typedValueCase == 4 ? (String) eventOne.typedValue : missing,
                eventTwo.typedValueCase == 4 ? (String) eventTwo.typedValue : missing);
        if (byCase4 != 0) {
            return byCase4;
        }
        int byCase5 = compareNullableStrings(eventOne.typedValueCase == 5 ? (String) eventOne.typedValue : missing,
                eventTwo.typedValueCase == 5 ? (String) eventTwo.typedValue : missing);
        if (byCase5 != 0) {
            return byCase5;
        }
        return compareNullableStrings(eventOne.typedValueCase == 3 ? (String) eventOne.typedValue : missing,
                eventTwo.typedValueCase == 3 ? (String) eventTwo.typedValue : missing);
    }

    public EventComparator() {
    }
}
