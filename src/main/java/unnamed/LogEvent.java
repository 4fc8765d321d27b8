package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.wh.proto.WhProto$EventMetadata;

/**
 * Value object for one log event. Equality and hashing cover all ten fields.
 */
public final class LogEvent {
    public int eventType;
    public long eventTimeMs;
    public EventRecord whDimension;
    public ApplicationErrorReport.CrashInfo crashInfo;
    public WhProto$EventMetadata eventMetadata;
    public InstallResultProto taskListResults;
    public boolean doFlush;
    public Runnable flushRunnable;
    public boolean redirected;
    public int exceptionErrno;

    /**
     * Starts a builder with all required properties defaulted: time 0, no flush, not redirected,
     * errno 0. A zero eventType is rejected as null.
     */
    public static LogEventBuilder builderFor(int eventType) {
        LogEventBuilder builder = new LogEventBuilder();
        if (eventType == 0) {
            throw new NullPointerException("Null eventType");
        }
        builder.eventType = eventType;
        builder.setEventTimeMs(0L);
        builder.setDoFlush(false);
        builder.setRedirected(false);
        builder.setExceptionErrno(0);
        return builder;
    }

    /** The same builder as builderFor. */
    public static LogEventBuilder newBuilder(int eventType) {
        return builderFor(eventType);
    }

    @Override
    public final boolean equals(Object object) {
        boolean z = true;
        if (object == this) {
            return z;
        }
        if (!(object instanceof LogEvent)) {
            return false;
        }
        LogEvent event = (LogEvent) object;
        int i = this.eventType;
        int i2 = event.eventType;

        // A zero eventType on this side throws NullPointerException instead of comparing.
        if (i == 0) {
            throw null;
        } else if (i != i2 || this.eventTimeMs != event.eventTimeMs) {
            return false;
        } else {

            // Reference fields are equal when both are null or equals() holds.
            if (this.whDimension == null ? event.whDimension != null : !this.whDimension.equals(event.whDimension)) {
                return false;
            }

            if (this.crashInfo == null ? event.crashInfo != null : !this.crashInfo.equals(event.crashInfo)) {
                return false;
            }

            if (this.eventMetadata == null ? event.eventMetadata != null : !this.eventMetadata.equals(event.eventMetadata)) {
                return false;

            } else if (this.taskListResults == null ? event.taskListResults == null : this.taskListResults.equals(event.taskListResults)) {

                if (this.doFlush == event.doFlush) {

                    if (this.flushRunnable == null ? event.flushRunnable == null : this.flushRunnable.equals(event.flushRunnable)) {

                        if (this.redirected == event.redirected && this.exceptionErrno == event.exceptionErrno) {

                            return z;
                        }
                        z = false;
                        return z;
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.eventType;
        EventTypeConverter.checkValid(i);
        long j = this.eventTimeMs;
        // Each field is mixed in as h = (h ^ field) * 1000003, in the same order equals checks
        // them. The long folds to an int by XORing its two halves, so 0x100000001 becomes 0.
        int i6 = (((i ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;

        int hashCode;
        ProtoMessageBase whDimension = this.whDimension;
        if (whDimension == null) {
            hashCode = 0;
        } else {
            // Proto messages cache their hash once computed
            hashCode = whDimension.cachedHashCode;
            // Zero marks a hash not yet computed, so a message whose real hash is 0 is recomputed
            // on every call.
            if (hashCode == 0) {
                hashCode = ProtoSchemas.instance.schemaFor(whDimension).hashCodeOf(whDimension);
                whDimension.cachedHashCode = hashCode;
            }
        }
        int hashCode7 = (i6 ^ hashCode) * 1000003;
        int i7 = (hashCode7 ^ (this.crashInfo == null ? 0 : this.crashInfo.hashCode())) * 1000003;

        int i3;
        ProtoMessageBase eventMetadata = this.eventMetadata;
        if (eventMetadata == null) {
            i3 = 0;
        } else {
            i3 = eventMetadata.cachedHashCode;
            if (i3 == 0) {
                i3 = ProtoSchemas.instance.schemaFor(eventMetadata).hashCodeOf(eventMetadata);
                eventMetadata.cachedHashCode = i3;
            }
        }
        int i8 = (i7 ^ i3) * 1000003;

        int hashCode2;
        ProtoMessageBase taskListResults = this.taskListResults;
        if (taskListResults == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = taskListResults.cachedHashCode;
            if (hashCode2 == 0) {
                hashCode2 = ProtoSchemas.instance.schemaFor(taskListResults).hashCodeOf(taskListResults);
                taskListResults.cachedHashCode = hashCode2;
            }
        }
        int i9 = (i8 ^ hashCode2) * 1000003;

        int i4;
        if (this.doFlush) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            i4 = 1231;
        } else {
            i4 = 1237;
        }
        int i10 = (i9 ^ i4) * 1000003;
        int hashCode3;
        if (this.flushRunnable == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.flushRunnable.hashCode();
        }
        int i11 = (i10 ^ hashCode3) * 1000003;
        int hashCode4;
        if (this.redirected) {
            hashCode4 = 1231;
        } else {
            hashCode4 = 1237;
        }
        // exceptionErrno is XORed in last, with no further multiply.
        return ((i11 ^ hashCode4) * 1000003) ^ this.exceptionErrno;
    }

    @Override
    public final String toString() {
        int i = this.eventType;
        String eventTypeName;
        // eventType 0 prints as "null" and does not go through toName.
        if (i != 0) {
            eventTypeName = EventTypeConverter.toName(i);
        } else {
            eventTypeName = "null";
        }
        long j = this.eventTimeMs;
        return new StringBuilder().append("LogEvent{eventType=").append(eventTypeName).append(", eventTimeMs=").append(j).append(", whDimension=").append(this.whDimension).append(", crashInfo=").append(this.crashInfo).append(", eventMetadata=").append(this.eventMetadata).append(", taskListResults=").append(this.taskListResults).append(", doFlush=").append(this.doFlush).append(", flushRunnable=").append(this.flushRunnable).append(", redirected=").append(this.redirected).append(", exceptionErrno=").append(this.exceptionErrno).append("}").toString();
    }

    /**
     * Stores the arguments without checks. Use build() to have required properties validated.
     */
    public LogEvent(int eventType, long eventTimeMs, EventRecord whDimension, ApplicationErrorReport.CrashInfo crashInfo, WhProto$EventMetadata eventMetadata, InstallResultProto taskListResults, boolean doFlush, Runnable runnable, boolean redirected, int exceptionErrno) {
        this.eventType = eventType;
        this.eventTimeMs = eventTimeMs;
        this.whDimension = whDimension;
        this.crashInfo = crashInfo;
        this.eventMetadata = eventMetadata;
        this.taskListResults = taskListResults;
        this.doFlush = doFlush;
        this.flushRunnable = runnable;
        this.redirected = redirected;
        this.exceptionErrno = exceptionErrno;
    }

    /**
     * Leaves every field at its Java default, including eventType 0, which equals rejects.
     */
    public LogEvent() {
    }
}
