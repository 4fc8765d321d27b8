package unnamed;

import java.util.List;

public final class PriorityList implements Comparable {
    public final List entries;
    final int priority;

    @Override
    public final int compareTo(Object obj) {
        PriorityList priorityList = (PriorityList) obj;
        int i = priority;
        int i2 = priorityList.priority;
        if (i == i2) {
            return 0;
        } else if (i >= i2) {
            return 1;
        }
        return -1;
    }

    public PriorityList(List entries, int priority) {
        this.priority = priority;
        this.entries = entries;
    }

}
