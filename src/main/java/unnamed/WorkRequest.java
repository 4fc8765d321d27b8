/*
 * Immutable description of one unit of work, with a random id fixed when it is created.
 */
package unnamed;

import androidx.work.Data;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Renamed copy of WorkManager's WorkRequest: the worker class, its input, tags, initial delay, and
 * for periodic work the repeat interval (0 for one-time work).
 */
public final class WorkRequest {
    /**
     * Random per instance, so two builds from one builder give two distinct requests.
     */
    public final UUID id = UUID.randomUUID();
    public final String workerClassName;
    public final Data inputData;
    public final Set<String> tags;
    public final long initialDelayMillis;
    /**
     * A positive value makes WorkManagerImpl re-post the work after each run.
     */
    public final long intervalMillis;

    WorkRequest(String workerClassName, Data inputData, Set<String> tags, long initialDelayMillis,
            long intervalMillis) {
        this.workerClassName = workerClassName;
        this.inputData = inputData;
        // Tags are copied into an unmodifiable set, so later changes to the builder's set do not
        // reach this request.
        this.tags = Collections.unmodifiableSet(new HashSet<>(tags));
        this.initialDelayMillis = initialDelayMillis;
        this.intervalMillis = intervalMillis;
    }
}
