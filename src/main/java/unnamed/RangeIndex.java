/*
 * Sorted lookup over CodeRanges, kept as a sorted copy plus a parallel list of start addresses;
 * findRange returns the range starting at or below an address if that range contains it, otherwise
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RangeIndex {
    private final List<CodeRange> ranges = new ArrayList();
    private final List<Long> starts = new ArrayList();

    public RangeIndex(List<? extends CodeRange> list) {
        this.ranges.addAll(list);
        Collections.sort(this.ranges);
        for (CodeRange codeRange : this.ranges) {
            this.starts.add(Long.valueOf(codeRange.getAddress()));
        }
    }

    public final CodeRange findRange(long address) {
        int binarySearch = Collections.binarySearch(this.starts, Long.valueOf(address));
        // -1 means insertion point 0: the address is below every start, or the index is empty.
        if (binarySearch == -1) {
            return null;
        }
        if (binarySearch < 0) {
            // Not an exact match: take the range starting just below the address.
            binarySearch = (-binarySearch) - 2;
        }
        Checks.checkArgument(binarySearch >= 0 && binarySearch < this.ranges.size());
        CodeRange codeRange = (CodeRange) this.ranges.get(binarySearch);
        if (codeRange.contains(address)) {
            return codeRange;
        }
        return null;
    }
}
