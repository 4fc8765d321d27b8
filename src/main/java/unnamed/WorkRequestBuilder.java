/*
 * Collects a worker class name, tags, input and initial delay, then copies them into a
 * WorkRequest. The repeat interval is fixed by the subclass's constructor call, so one builder
 * yields either one-time or periodic requests.
 */
package unnamed;

import androidx.work.Data;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Renamed copy of WorkManager's WorkRequest.Builder.
 */
public abstract class WorkRequestBuilder {
    private final String workerClassName;
    private final long intervalMillis;
    private final Set<String> tags = new HashSet<>();
    /**
     * Empty input by default, used when setInputData is never called.
     */
    private Data inputData = new Data(Collections.emptyMap());
    private long initialDelayMillis;

    WorkRequestBuilder(Class workerClass, long intervalMillis) {
        this.workerClassName = workerClass.getName();
        this.intervalMillis = intervalMillis;
    }

    public final WorkRequestBuilder addTag(String tag) {
        // Adding a tag twice leaves one copy in the set.
        tags.add(tag);
        return this;
    }

    public final WorkRequestBuilder setDelay(long duration, TimeUnit timeUnit) {
        // Converted to milliseconds at once, and each call replaces the previous delay. Example:
        // setDelay(2, MINUTES) stores 120000.
        initialDelayMillis = timeUnit.toMillis(duration);
        return this;
    }

    public final WorkRequestBuilder setInputData(WorkData data) {
        inputData = data;
        return this;
    }

    public final WorkRequest build() {
        return new WorkRequest(workerClassName, inputData, tags, initialDelayMillis, intervalMillis);
    }
}
