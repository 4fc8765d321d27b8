/*
 * Value type for one segment of the loading animation: a start frame, an end frame and the frame
 * that repeats loop back to. It is built by FrameRangeBuilder, compared by value, and read by
 * FrameRangeConsumer and LoopAnimationListener.
 */
package unnamed;

final class FrameRange {
    public int endFrame;
    public int loopbackFrame;
    public int startFrame;

    public FrameRange() {
    }

    public FrameRange(int startFrame, int endFrame, int loopbackFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.loopbackFrame = loopbackFrame;
    }

    static FrameRangeBuilder builder() {
        return new FrameRangeBuilder();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FrameRange)) {
            return false;
        }
        FrameRange other = (FrameRange) obj;
        if (startFrame != other.startFrame || endFrame != other.endFrame || loopbackFrame != other.loopbackFrame) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash in declaration order, multiplying by 1000003 between
        // steps; int overflow simply wraps.
        return ((((startFrame ^ 1000003) * 1000003) ^ endFrame) * 1000003) ^ loopbackFrame;
    }

    @Override
    public final String toString() {
        int start = startFrame;
        int end = endFrame;
        int loopback = loopbackFrame;
        // 83 is the 50 literal characters plus 11 for each int, the length of -2147483648, so the
        // builder never has to grow.
        StringBuilder sb = new StringBuilder(83);
        sb.append("FrameRange{startFrame=");
        sb.append(start);
        sb.append(", endFrame=");
        sb.append(end);
        sb.append(", loopbackFrame=");
        sb.append(loopback);
        sb.append("}");
        return sb.toString();
    }
}
