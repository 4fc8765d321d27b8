package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of transfer metrics for a stream and reports them when it is finished.
 */
public final class ThroughputTracker {
    private boolean finished;
    private final LoggingContext loggingContext;

    /**
     * The total number of bytes transferred during this tracker's lifetime.
     */
    private long totalBytes;

    /**
     * The cumulative time, in milliseconds, used transferring bytes.
     */
    private long totalMillis;

    /**
     * The time at which {@link #start(long)} was first called.
     */
    private long startMillis;

    /**
     * The most recent time a window was recorded.
     */
    private long lastMillis;

    /**
     * A name for this throughput tracker to use in logs.
     */
    final String pipeName;

    /**
     * A category for this throughput tracker to use in logs.
     */
    final String pipeType;

    /**
     * The number of bytes that have been transferred in the current window.
     */
    private long windowBytes;

    /**
     * The number of (non-contiguous) milliseconds of transfer time that have elapsed during the
     * current window.
     */
    private double windowMillis;

    /**
     * Intervals, in milliseconds, between the ends of consecutive recorded windows.
     */
    private final List intervalMillis;

    /**
     * For each recorded window, the transfer time in milliseconds scaled to 65536 bytes.
     */
    private final List throughputs;

    /**
     * startMillis and lastMillis stay -1 until start() is called.
     */
    public ThroughputTracker(String pipeName, String pipeType, LoggingContext loggingContext) {
        this.totalBytes = 0L;
        this.totalMillis = 0L;
        this.startMillis = -1L;
        this.lastMillis = -1L;
        this.windowBytes = 0L;
        this.windowMillis = 0.0d;
        this.intervalMillis = new ArrayList();
        this.throughputs = new ArrayList();
        this.finished = false;
        this.pipeName = pipeName;
        this.pipeType = pipeType;
        this.loggingContext = loggingContext;
    }

    /**
     * Call this after the transfer has completed to report metrics about it.
     */
    public final synchronized void finish() {
        // Only the first call reports; later calls do nothing.
        if (!this.finished) {
            this.finished = true;

            // Flushes any partial window at lastMillis, so its interval is recorded as 0.
            flushWindow(this.lastMillis);

            LoggingContext loggingContext = this.loggingContext;
            LogEventBuilder logEventBuilder = LogEvent.builderFor(724);
            MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.newBuilder();
            MessageBuilder reportBuilder = UsageReport.DEFAULT_INSTANCE.newBuilder();
            String packageName = this.pipeName;
            if (reportBuilder.isBuilt) {
                reportBuilder.copyOnWrite();
                reportBuilder.isBuilt = false;
            }
            UsageReport usageReport = (UsageReport) reportBuilder.instance;
            // A null pipeName or pipeType throws NullPointerException here.
            packageName.getClass();
            // Each reportId bit marks one field as set: 1 packageName, 2 category, 4 usageStart, 8
            // usageEnd, 16 foregroundMillis, 32 backgroundMillis, 64 launchCount.
            int reportId = 1 | usageReport.reportId;
            usageReport.reportId = reportId;
            usageReport.packageName = packageName;
            String category = this.pipeType;
            category.getClass();
            reportId |= 2;
            usageReport.reportId = reportId;
            usageReport.category = category;
            // totalBytes goes in usageEnd and totalMillis in launchCount. foregroundMillis carries
            // the 65536-byte window size.
            reportId |= 8;
            usageReport.reportId = reportId;
            usageReport.usageEnd = this.totalBytes;
            usageReport.reportId = reportId | 16;
            usageReport.foregroundMillis = 65536L;
            List sessions = this.intervalMillis;
            ProtoFieldList sessionList = usageReport.sessions;
            if (!sessionList.isModifiable()) {
                usageReport.sessions = ProtoHelper.mutableCopy(sessionList);
            }
            AbstractMessageBuilder.addAllToList(sessions, usageReport.sessions);
            List events = this.throughputs;
            if (reportBuilder.isBuilt) {
                reportBuilder.copyOnWrite();
                reportBuilder.isBuilt = false;
            }
            usageReport = (UsageReport) reportBuilder.instance;
            ProtoFieldList eventList = usageReport.events;
            if (!eventList.isModifiable()) {
                usageReport.events = ProtoHelper.mutableCopy(eventList);
            }
            AbstractMessageBuilder.addAllToList(events, usageReport.events);
            // This is the time from the first start() to the last window end. With no start(),
            // both are -1, giving 0, and usageStart is -1.
            long backgroundMillis = this.lastMillis - this.startMillis;
            if (reportBuilder.isBuilt) {
                reportBuilder.copyOnWrite();
                reportBuilder.isBuilt = false;
            }
            usageReport = (UsageReport) reportBuilder.instance;
            reportId = usageReport.reportId | 32;
            usageReport.reportId = reportId;
            usageReport.backgroundMillis = backgroundMillis;
            reportId |= 64;
            usageReport.reportId = reportId;
            usageReport.launchCount = this.totalMillis;
            usageReport.reportId = reportId | 4;
            usageReport.usageStart = this.startMillis;
            UsageReport report = (UsageReport) reportBuilder.build();
            if (metadataBuilder.isBuilt) {
                metadataBuilder.copyOnWrite();
                metadataBuilder.isBuilt = false;
            }
            WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
            report.getClass();
            metadata.usageReport = report;
            // Marks usageReport as present in the metadata.
            metadata.bitField0 |= 134217728;
            logEventBuilder.eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();

            loggingContext.setLoggingListener(logEventBuilder.build());
        }
    }

    final synchronized void flushWindow(long currentTimeMillis) {
        // Empty windows record nothing. The interval is cast to int and truncates beyond
        // Integer.MAX_VALUE ms.
        if (this.windowBytes > 0) {
            this.intervalMillis.add(Integer.valueOf((int) (currentTimeMillis - this.lastMillis)));
            this.throughputs.add(Integer.valueOf((int) computeRate(this.windowBytes, this.windowMillis)));
            this.lastMillis = currentTimeMillis;
            this.windowMillis = 0.0d;
            this.windowBytes = 0L;
        }
    }

    /**
     * Records {@code amountRead} bytes transferred between {@code startTime} and
     * {@code finishTime}; a negative amount ends the current window. {@link #finish()} must be
     * called to report the recorded metrics.
     */
    final void recordTransfer(int amountRead, long startTime, long finishTime) {
        synchronized (this) {
            long pipeMillis;
            // A negative amount, such as the -1 a read returns at end of stream, only closes the
            // window. A zero amount adds time but no bytes.
            if (amountRead < 0) {
                flushWindow(finishTime);
            } else {
                pipeMillis = finishTime - startTime;
                this.totalBytes +=  amountRead;
                this.totalMillis += pipeMillis;
                this.windowBytes +=  amountRead;
                this.windowMillis += (double) pipeMillis;
                // Each full 65536 bytes emits one sample and removes that chunk's share of the
                // time. For example, 131072 bytes in 100 ms gives 50, leaving 65536 bytes and 50
                // ms. That gives a second 50 and an empty window, and the second interval is 0
                // because lastMillis already moved.
                while (this.windowBytes >= 65536L) {
                    double rate = computeRate(this.windowBytes, this.windowMillis);
                    this.throughputs.add(Integer.valueOf((int) rate));
                    this.windowBytes += -65536L;
                    // Clamped at zero against floating-point rounding.
                    this.windowMillis = Math.max(this.windowMillis - rate, 0.0d);
                    this.intervalMillis.add(Integer.valueOf((int) (finishTime - this.lastMillis)));
                    this.lastMillis = finishTime;
                }
            }
        }
    }

    private static double computeRate(long windowBytes, double windowMillis) {
        // An empty window yields 0 rather than dividing by zero.
        if (windowBytes <= 0) {
            return 0.0d;
        }
        // This is milliseconds per 65536 bytes: 200 ms for 32768 bytes gives 400.
        return windowMillis * (65536.0d / ((double) windowBytes));
    }

    final synchronized void start(long startTime) {
        // Only the first call sets the start; later calls are ignored.
        if (this.startMillis == -1) {
            this.startMillis = startTime;
            this.lastMillis = startTime;
        }
    }

}
