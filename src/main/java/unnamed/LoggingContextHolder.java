/*
 * Holds one LoggingContext in a final field set by the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

public final class LoggingContextHolder {
    public LoggingContextHolder(LoggingContext loggingContext) {
        this.loggingContext = loggingContext;
    }

    public final LoggingContext loggingContext;
}
