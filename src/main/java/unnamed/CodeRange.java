/*
 * Base for address-ordered ranges: ordering compares getAddress() values, not the field, so a
 * subclass override changes how RangeIndex sorts them, while each subclass decides membership in
 * contains.
 */
package unnamed;

public abstract class CodeRange implements Comparable {
    public final long address;

    public CodeRange(long address) {
        this.address = address;
    }

    public final int compareByAddress(CodeRange codeRange) {
        long ownAddress = getAddress();
        long otherAddress = codeRange.getAddress();
        if (ownAddress < otherAddress) {
            return -1;
        }
        return ownAddress == otherAddress ? 0 : 1;
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast means comparing with anything that is not a CodeRange throws
        // ClassCastException.
        return compareByAddress((CodeRange) obj);
    }

    public long getAddress() {
        return this.address;
    }

    public abstract boolean contains(long address);
}
