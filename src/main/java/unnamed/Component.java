/*
 * Describes one segment for ConcatenatedInputStream: a future yielding the segment's stream, the
 * output position of its first byte, and its length in bytes. Equality and hashing combine the
 * future's own equals and hashCode with both longs.
 */
package unnamed;

import java.util.concurrent.Future;

public final class Component {
    public Future inputStream;
    /**
     * Absolute output position where the segment starts; ConcatenatedInputStream requires segments
     * not to overlap.
     */
    public long offset;
    /**
     * ConcatenatedInputStream requires this to be positive.
     */
    public long size;

    public static Component of(Future inputStream, long offset, long size) {
        return new Component(inputStream, offset, size);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Component) {
            Component that = (Component) o;
            if (this.inputStream.equals(that.inputStream) && this.offset == that.offset && this.size == that.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long offset = this.offset;
        // Each long is folded to an int by XORing its high and low halves before mixing.
        int hashCode = (((this.inputStream.hashCode() ^ 1000003) * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003;
        long size = this.size;
        return ((int) (size ^ (size >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.inputStream);
        long offset = this.offset;
        long size = this.size;
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 79);
        stringBuilder.append("Component{inputStream=").append(valueOf).append(", offset=").append(offset).append(", size=").append(size).append("}");
        return stringBuilder.toString();
    }

    public Component() {
    }

    public Component(Future inputStream, long offset, long size) {
        if (inputStream == null) {
            throw new NullPointerException("Null inputStream");
        }
        this.inputStream = inputStream;
        this.offset = offset;
        this.size = size;
    }
}
