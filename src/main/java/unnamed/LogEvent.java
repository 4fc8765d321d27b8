/*
 * Value type for one logging event: type, timestamp, optional proto payloads, crash info, flush
 * and redirect flags, and an errno. Its fields are public and mutable. Events are meant to come
 * from LogEventBuilder via builderFor, which presets every required value but the type. equals,
 * hashCode and toString each cover all ten fields in declaration order. hashCode reads, and if
 * empty fills, the cached hash of each proto payload, so computing it writes to those messages.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.wh.proto.WhProto$EventMetadata;

public final class LogEvent {
    /**
     * Must be non-zero for equals to work. builderFor rejects 0, equals throws on it, and toString
     * prints "null" for it.
     */
    public int eventType;
    /**
     * builderFor presets 0, so an unset timestamp reads as 0 rather than failing build.
     */
    public long eventTimeMs;
    public EventRecord whDimension;
    public ApplicationErrorReport.CrashInfo crashInfo;
    public WhProto$EventMetadata eventMetadata;
    public InstallResultProto taskListResults;
    public boolean doFlush;
    /**
     * Compared with the runnable's own equals, so two events match only if their runnables are
     * equal.
     */
    public Runnable flushRunnable;
    /**
     * When true, LogEventBuilder.build requires crashInfo to be non-null.
     */
    public boolean redirected;
    public int exceptionErrno;

    /**
     * Type 0 throws NullPointerException before any defaults are set. The four presets are what
     * let build succeed with only the type given. For example, builderFor(5).build() yields time
     * 0, no flush, not redirected and errno 0.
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
        boolean equal = true;
        if (object == this) {
            return equal;
        }
        if (!(object instanceof LogEvent)) {
            return false;
        }
        LogEvent event = (LogEvent) object;
        int type = this.eventType;
        int otherType = event.eventType;

        // A type of 0 throws NullPointerException from equals instead of comparing. builderFor
        // never produces one, but the no-arg constructor leaves the type at 0.
        if (type == 0) {
            throw null;
        } else if (type != otherType || this.eventTimeMs != event.eventTimeMs) {
            return false;
        } else {

            // Each nullable field matches only if both are null or equals holds. The checks run in
            // field order and return false at the first difference.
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

                            return equal;
                        }
                        equal = false;
                        return equal;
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
        int type = this.eventType;
        EventTypeConverter.checkValid(type);
        long timeMs = this.eventTimeMs;
        // Each field is folded in as h = (h ^ fieldHash) * 1000003, starting from type ^ 1000003.
        // The long time is reduced to an int by XORing its high and low halves. For example, time
        // 0x100000002 folds to 1 ^ 2 = 3.
        int upToTime = (((type ^ 1000003) * 1000003) ^ ((int) (timeMs ^ (timeMs >>> 32)))) * 1000003;

        int dimensionHash;
        ProtoMessageBase whDimension = this.whDimension;
        if (whDimension == null) {
            dimensionHash = 0;
        } else {
            // Proto messages cache their hash once computed
            dimensionHash = whDimension.cachedHashCode;
            // A stored value of 0 counts as not computed, so a payload whose real hash is 0 goes
            // back to ProtoSchemas every time.
            if (dimensionHash == 0) {
                dimensionHash = ProtoSchemas.instance.schemaFor(whDimension).hashCodeOf(whDimension);
                whDimension.cachedHashCode = dimensionHash;
            }
        }
        int upToDimension = (upToTime ^ dimensionHash) * 1000003;
        int upToCrashInfo = (upToDimension ^ (this.crashInfo == null ? 0 : this.crashInfo.hashCode())) * 1000003;

        int metadataHash;
        ProtoMessageBase eventMetadata = this.eventMetadata;
        if (eventMetadata == null) {
            metadataHash = 0;
        } else {
            metadataHash = eventMetadata.cachedHashCode;
            if (metadataHash == 0) {
                metadataHash = ProtoSchemas.instance.schemaFor(eventMetadata).hashCodeOf(eventMetadata);
                eventMetadata.cachedHashCode = metadataHash;
            }
        }
        int upToMetadata = (upToCrashInfo ^ metadataHash) * 1000003;

        int resultsHash;
        ProtoMessageBase taskListResults = this.taskListResults;
        if (taskListResults == null) {
            resultsHash = 0;
        } else {
            resultsHash = taskListResults.cachedHashCode;
            if (resultsHash == 0) {
                resultsHash = ProtoSchemas.instance.schemaFor(taskListResults).hashCodeOf(taskListResults);
                taskListResults.cachedHashCode = resultsHash;
            }
        }
        int upToResults = (upToMetadata ^ resultsHash) * 1000003;

        int flushHash;
        if (this.doFlush) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            flushHash = 1231;
        } else {
            flushHash = 1237;
        }
        int upToFlush = (upToResults ^ flushHash) * 1000003;
        int runnableHash;
        if (this.flushRunnable == null) {
            runnableHash = 0;
        } else {
            runnableHash = this.flushRunnable.hashCode();
        }
        int upToRunnable = (upToFlush ^ runnableHash) * 1000003;
        int redirectedHash;
        if (this.redirected) {
            redirectedHash = 1231;
        } else {
            redirectedHash = 1237;
        }
        // The errno is XORed in last, with no multiply after it.
        return ((upToRunnable ^ redirectedHash) * 1000003) ^ this.exceptionErrno;
    }

    @Override
    public final String toString() {
        int type = this.eventType;
        String eventTypeName;
        // Type 0 prints as "null" and is never passed to EventTypeConverter.toName.
        if (type != 0) {
            eventTypeName = EventTypeConverter.toName(type);
        } else {
            eventTypeName = "null";
        }
        return new StringBuilder().append("LogEvent{eventType=").append(eventTypeName).append(", eventTimeMs=").append(this.eventTimeMs).append(", whDimension=").append(this.whDimension).append(", crashInfo=").append(this.crashInfo).append(", eventMetadata=").append(this.eventMetadata).append(", taskListResults=").append(this.taskListResults).append(", doFlush=").append(this.doFlush).append(", flushRunnable=").append(this.flushRunnable).append(", redirected=").append(this.redirected).append(", exceptionErrno=").append(this.exceptionErrno).append("}").toString();
    }

    /**
     * Stores every argument as given, with no checks. LogEventBuilder.build is the path that
     * validates the required values.
     */
    public LogEvent(int eventType, long eventTimeMs, EventRecord whDimension, ApplicationErrorReport.CrashInfo crashInfo, WhProto$EventMetadata eventMetadata, InstallResultProto taskListResults, boolean doFlush, Runnable flushRunnable, boolean redirected, int exceptionErrno) {
        this.eventType = eventType;
        this.eventTimeMs = eventTimeMs;
        this.whDimension = whDimension;
        this.crashInfo = crashInfo;
        this.eventMetadata = eventMetadata;
        this.taskListResults = taskListResults;
        this.doFlush = doFlush;
        this.flushRunnable = flushRunnable;
        this.redirected = redirected;
        this.exceptionErrno = exceptionErrno;
    }

    /**
     * Leaves the type at 0, on which equals throws, so fields must be set before the event is
     * compared.
     */
    public LogEvent() {
    }
}
