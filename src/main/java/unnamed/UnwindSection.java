/*
 * Named block of words starting at base; readEntry maps an address to index (address - base) / 4
 * and rejects indexes outside the list, e.g. base 0x1000 and address 0x1008 give index 2.
 */
package unnamed;

import java.util.List;

public final class UnwindSection {
    public final String name;
    public final long start;
    public final long base;
    public final List<Long> entries;

    protected final long readEntry(long address) throws MalformedDumpException {
        int i = (int) (address - this.base) / 4;
        if (i >= this.entries.size() || i < 0) {
            throw new MalformedDumpException("Index out of bound.");
        }
        return ((Long) this.entries.get(i)).longValue();
    }

    public UnwindSection(String name, long start, long base, List<Long> entries) {
        this.name = name;
        this.start = start;
        this.base = base;
        this.entries = entries;
    }
}
