/*
 * Singleton comparator that orders Components by ascending offset for sorting segments. Components
 * with equal offsets compare as 0, and ConcatenatedInputStream then rejects them as overlapping,
 * since sizes must be positive.
 */
package unnamed;

import java.util.Comparator;

public final class OffsetComparator implements Comparator {
    public static final OffsetComparator INSTANCE = new OffsetComparator();

    private OffsetComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        Component componentLhs = (Component) lhs;
        Component componentRhs = (Component) rhs;
        if (componentLhs.offset < componentRhs.offset) {
            return -1;
        }
        return componentLhs.offset == componentRhs.offset ? 0 : 1;
    }
}
