/*
 * Passes the worker class and the interval converted to milliseconds to WorkRequestBuilder; for
 * example 15 MINUTES becomes 900000.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Renamed copy of WorkManager's PeriodicWorkRequest.Builder.
 */
public final class PeriodicWorkRequestBuilder extends WorkRequestBuilder {
    public PeriodicWorkRequestBuilder(Class workerClass, long repeatInterval, TimeUnit timeUnit) {
        super(workerClass, timeUnit.toMillis(repeatInterval));
    }
}
