/*
 * Named code range whose contains includes both ends, so start 0x100 with size 0x10 covers 0x110.
 */
package unnamed;

public final class SymbolRange extends CodeRange {
    public final long size;
    public final String name;

    public SymbolRange(long start, long size, String name) {
        super(start);
        this.size = size;
        this.name = name;
    }

    @Override
    public final boolean contains(long address) {
        return address >= this.address && address <= this.address + this.size;
    }
}
