/*
 * Immutable snapshot of one request's id, integer state and tags.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * Renamed copy of WorkManager's WorkInfo: the id, state and tags of a work request at one moment.
 */
public final class WorkInfo {
    /**
     * State codes used by WorkManagerImpl: work starts ENQUEUED, moves to RUNNING, then ends
     * SUCCEEDED, FAILED or CANCELLED; periodic work goes back to ENQUEUED.
     */
    public static final int ENQUEUED = 1;
    public static final int RUNNING = 2;
    public static final int SUCCEEDED = 3;
    public static final int FAILED = 4;
    public static final int CANCELLED = 5;

    public final UUID id;
    public final int state;
    public final Set<String> tags;

    public WorkInfo(UUID id, int state, Set<String> tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
