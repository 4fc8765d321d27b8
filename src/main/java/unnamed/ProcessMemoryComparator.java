/*
 * Provides one shared comparator instance, used by ProcessMemoryUtils so that its priority queue
 * is headed by the process using the most memory.
 */
package unnamed;

import java.util.Comparator;

// Orders entries by descending total PSS.
public final class ProcessMemoryComparator implements Comparator {
    public static final ProcessMemoryComparator INSTANCE = new ProcessMemoryComparator();

    private ProcessMemoryComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ProcessMemoryEntry firstEntry = (ProcessMemoryEntry) first;
        ProcessMemoryEntry secondEntry = (ProcessMemoryEntry) second;
        // Subtracting first from second puts the larger PSS first. For first 300 and second 100
        // the result is -200, so the 300 entry sorts ahead in a PriorityQueue.
        return secondEntry.memoryInfo.getTotalPss() - firstEntry.memoryInfo.getTotalPss();
    }
}
