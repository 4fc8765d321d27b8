package unnamed;

import java.util.Comparator;
import java.util.Objects;

/**
 * Orders entries by name, then value, then typed values of cases 4, 5 and 3. A null string sorts
 * before any non-null one.
 */
final class EventComparator implements Comparator<EntryProto> {
    private static final int compareNullableStrings(String str1, String str2) {
        if (str1 == null) {
            if (str2 == null) {
                return 0;
            }
            return -1;
        } else if (str2 == null) {
            return 1;
        } else {
            // String.compareTo compares UTF-16 code units and is case-sensitive, so "B" sorts
            // before "a".
            return str1.compareTo(str2);
        }
    }

    @Override
    public final int compare(EntryProto entry1, EntryProto entry2) {
        EntryProto eventOne = entry1;
        EntryProto eventTwo = entry2;
        // A null entry throws NullPointerException instead of being ordered.
        Objects.requireNonNull(eventOne);
        Objects.requireNonNull(eventTwo);
        int compare5 = compareNullableStrings(eventOne.name, eventTwo.name);
        if (compare5 != 0) {
            return compare5;
        }
        int compare6 = compareNullableStrings(eventOne.value, eventTwo.value);
        if (compare6 != 0) {
            return compare6;
        }
        String str = "";
        // Typed values are compared per case, a missing case counting as ""
        int compare = compareNullableStrings(eventOne.typedValueCase == 4 ? (String) eventOne.typedValue : str,
                eventTwo.typedValueCase == 4 ? (String) eventTwo.typedValue : str);
        if (compare != 0) {
            return compare;
        }
        int compare2 = compareNullableStrings(eventOne.typedValueCase == 5 ? (String) eventOne.typedValue : str,
                eventTwo.typedValueCase == 5 ? (String) eventTwo.typedValue : str);
        if (compare2 != 0) {
            return compare2;
        }
        // Entries that differ only in a typed value of a case other than 3, 4 or 5 compare equal.
        return compareNullableStrings(eventOne.typedValueCase == 3 ? (String) eventOne.typedValue : str,
                eventTwo.typedValueCase == 3 ? (String) eventTwo.typedValue : str);
    }

    public EventComparator() {
    }
}
