/*
 * Handles logged events. For a type 724 event whose metadata carries a usage report, it computes
 * one value for each entry of the report's session list and logs those values together with the
 * package name and the current time. Each value is the report's foreground milliseconds divided by
 * that entry. An empty session list is logged as a skipped reading instead.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.Arrays;
import java.util.List;

public final class BandwidthLatencyLogger implements ResultCallback2 {
    private static final Logger logger = new Logger("BaseLatencyLogger");

    @Inject
    public BandwidthLatencyLogger() {
    }

    @Override
    public final void deliver(LogEvent event) {
        int type = event.eventType;
        if (type != 724) {
            if (type == 0) {
                throw null;
            }
            System.currentTimeMillis();
            return;
        }

        WhProto$EventMetadata metadata = event.eventMetadata;
        // The 0x8000000 bit of bitField0 must be set before usageReport is read; without it
        // nothing is logged.
        if (metadata == null || (metadata.bitField0 & 0x8000000) == 0) {
            return;
        }

        UsageReport report = metadata.usageReport;
        if (report == null) {
            report = UsageReport.DEFAULT_INSTANCE;
        }

        List<Integer> buffer = report.sessions;
        if (buffer.isEmpty()) {
            logger.c("Not logging bandwidth metric for InputStream: %s due to empty buffer reading.",
                    report.packageName);
            return;
        }

        double[] bandwidths = new double[buffer.size()];
        for (int i = 0; i < buffer.size(); i++) {
            int reads = buffer.get(i);
            // Example: foregroundMillis 1200 with an entry of 4 gives 300.0. An entry of 0 or
            // below gives 0.0, where the division would otherwise give an infinite or NaN value.
            double bw = reads > 0 ? ((double) report.foregroundMillis) / ((double) reads) : 0.0;
            bandwidths[i] = bw;
        }

        if (report.backgroundMillis > 0) {
            long bgEnd = report.usageEnd;
        }

        String host = report.packageName;
        long now = System.currentTimeMillis();

        logger.c("Bandwidth of %s at %d: %s", host, now, Arrays.toString(bandwidths));
    }
}
