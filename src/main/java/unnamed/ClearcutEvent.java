package unnamed;

/** LogEvent's builder entry under the name the opt-in callbacks and ProbeConfigStore use. */
public final class ClearcutEvent {

    private ClearcutEvent() {}

    /** As LogEvent.builderFor: time 0, no flush, not redirected, errno 0; type 0 is rejected. */
    public static ClearcutEventBuilder builderFor(int eventType) {
        if (eventType == 0) {
            throw new NullPointerException("Null eventType");
        }
        ClearcutEventBuilder builder = new ClearcutEventBuilder();
        builder.eventType = eventType;
        builder.setEventTimeMs(0L);
        builder.setDoFlush(false);
        builder.setRedirected(false);
        builder.setExceptionErrno(0);
        return builder;
    }
}
