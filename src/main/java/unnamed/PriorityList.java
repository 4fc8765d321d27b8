/*
 * Pairs a raw list of entries with an int priority and orders instances by priority alone,
 * ascending.
 */
package unnamed;

import java.util.List;

public final class PriorityList implements Comparable {
    public final List entries;
    final int priority;

    @Override
    public final int compareTo(Object object) {
        PriorityList other = (PriorityList) object;
        int ownPriority = priority;
        int otherPriority = other.priority;
        // Uses branches instead of subtraction, so extreme priorities can't overflow. For example,
        // 3 vs 7 gives -1 and 7 vs 3 gives 1. Entries play no part, so equal priorities compare as
        // 0.
        if (ownPriority == otherPriority) {
            return 0;
        } else if (ownPriority >= otherPriority) {
            return 1;
        }
        return -1;
    }

    public PriorityList(List entries, int priority) {
        this.priority = priority;
        this.entries = entries;
    }

}
