/*
 * Singleton comparator ordering ClientRequest objects by ascending startTime, with equal times
 * comparing as 0. DownloadConfig exposes it as TIME_ORDER, and passing any other type fails the
 * cast.
 */
package unnamed;

import java.util.Comparator;

public final class TimeComparator implements Comparator {
    public static final TimeComparator INSTANCE = new TimeComparator();

    private TimeComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        ClientRequest entryLhs = (ClientRequest) lhs;
        ClientRequest entryRhs = (ClientRequest) rhs;
        if (entryLhs.startTime < entryRhs.startTime) {
            return -1;
        }
        if (entryLhs.startTime == entryRhs.startTime) {
            return 0;
        }
        return 1;
    }
}
