/*
 * Collects the three frame values as boxed Integers, so an unset one is null. build turns them
 * into a FrameRange or throws an IllegalStateException naming the missing ones.
 */
package unnamed;

final class FrameRangeBuilder {
    private Integer endFrame;
    private Integer loopbackFrame;
    private Integer startFrame;

    public FrameRangeBuilder() {
    }

    public final FrameRange build() {
        Integer start = startFrame;
        if (start != null) {
            Integer end = endFrame;
            if (end != null) {
                Integer loopback = loopbackFrame;
                if (loopback != null) {
                    return new FrameRange(start.intValue(), end.intValue(), loopback.intValue());
                }
            }
        }
        // Lists each missing name after a space; with only startFrame set, the message is "Missing
        // required properties: endFrame loopbackFrame".
        StringBuilder sb = new StringBuilder();
        if (startFrame == null) {
            sb.append(" startFrame");
        }
        if (endFrame == null) {
            sb.append(" endFrame");
        }
        if (loopbackFrame == null) {
            sb.append(" loopbackFrame");
        }
        String missing = String.valueOf(sb);
        int length = String.valueOf(missing).length();
        // 28 is the length of the fixed prefix appended next.
        StringBuilder sb2 = new StringBuilder(length + 28);
        sb2.append("Missing required properties:");
        sb2.append(missing);
        throw new IllegalStateException(sb2.toString());
    }

    public final void setEndFrame(int frame) {
        endFrame = Integer.valueOf(frame);
    }

    public final void setLoopbackFrame(int frame) {
        loopbackFrame = Integer.valueOf(frame);
    }

    public final void setStartFrame(int frame) {
        startFrame = Integer.valueOf(frame);
    }
}
