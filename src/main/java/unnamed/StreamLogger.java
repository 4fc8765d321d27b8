/*
 * Wraps each stream in a TrackingInputStream bound to a new ThroughputTracker per call.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.io.InputStream;

/**
 * Measures the download streams of the assembly pipeline: each wrapped stream reports its
 * throughput (event 724) to the logging context when it is closed, named by the stream's data and
 * filed under its tag.
 */
public class StreamLogger {

  public InputStream wrap(InputStream stream, String tag, String data,
      LoggingContext loggingContext) {
    // The tracker takes data before tag, the reverse of this method's parameter order.
    return new TrackingInputStream(stream, new ThroughputTracker(data, tag, loggingContext));
  }
}
