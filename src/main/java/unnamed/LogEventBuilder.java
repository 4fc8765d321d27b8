/*
 * Collects LogEvent fields and turns them into an event in build. build requires a non-zero type
 * and a set value for each of the four boxed fields. The public object fields are optional and
 * pass through as they are. The boxed fields use null to mean unset, which is why
 * LogEvent.builderFor presets them.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.wh.proto.WhProto$EventMetadata;

public class LogEventBuilder {
    public Runnable flushRunnable;
    public int eventType;
    public EventRecord whDimension;
    public ApplicationErrorReport.CrashInfo crashInfo;
    public WhProto$EventMetadata eventMetadata;
    public InstallResultProto taskListResults;
    /**
     * Boxed so that null marks a value never set. build names each null one in its error.
     */
    private Boolean doFlush;
    private Boolean redirected;
    private Long eventTimeMs;
    private Integer exceptionErrno;

    public final void setDoFlush(boolean doFlush) {
        this.doFlush = doFlush;
    }

    public final void enableFlush() {
        setDoFlush(true);
    }

    public final void setEventTimeMs(long eventTimeMs) {
        this.eventTimeMs = eventTimeMs;
    }

    public final void setRedirected(boolean redirected) {
        this.redirected = redirected;
    }


    public final void setExceptionErrno(int exceptionErrno) {
        this.exceptionErrno = exceptionErrno;
    }


    public final LogEvent build() {
        if (this.eventType != 0 && eventTimeMs != null && doFlush != null && redirected != null && exceptionErrno != null) {
            LogEvent logEvent = new LogEvent(eventType, eventTimeMs, whDimension, crashInfo, eventMetadata, taskListResults, doFlush, flushRunnable, redirected, exceptionErrno);
            // For a redirected event, getClass on a null crashInfo throws NullPointerException, so
            // a redirected event must carry crash info.
            if (logEvent.redirected) {
                logEvent.crashInfo.getClass();
            }

            return logEvent;

        }
        // Reached only when a required value is missing. Every missing one is listed. For example,
        // a builder with only a type set gives "Missing required properties: eventTimeMs doFlush
        // redirected exceptionErrno".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.eventType == 0) {
            stringBuilder.append(" eventType");
        }
        if (eventTimeMs == null) {
            stringBuilder.append(" eventTimeMs");
        }
        if (doFlush == null) {
            stringBuilder.append(" doFlush");
        }
        if (redirected == null) {
            stringBuilder.append(" redirected");
        }
        if (exceptionErrno == null) {
            stringBuilder.append(" exceptionErrno");
        }
        String stringBuilderStr = String.valueOf(stringBuilder);
        throw new IllegalStateException(new StringBuilder(stringBuilderStr.length() + String.valueOf("Missing required properties:").length()).append("Missing required properties:").append(stringBuilderStr).toString());

    }

    /**
     * Copies every field of an existing event so a changed copy can be built. The proto and crash
     * objects are shared by reference, not copied.
     */
    public LogEventBuilder(LogEvent event) {
        this.eventType = event.eventType;
        this.eventTimeMs = event.eventTimeMs;
        this.whDimension = event.whDimension;
        this.crashInfo = event.crashInfo;
        this.eventMetadata = event.eventMetadata;
        this.taskListResults = event.taskListResults;
        this.doFlush = event.doFlush;
        this.flushRunnable = event.flushRunnable;
        this.redirected = event.redirected;
        this.exceptionErrno = event.exceptionErrno;
    }

    /**
     * Starts with all required values unset. build fails until the type and the four boxed values
     * are set.
     */
    public LogEventBuilder() {
    }

}
