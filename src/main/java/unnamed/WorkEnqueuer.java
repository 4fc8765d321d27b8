/*
 * Holds a manager, a unique name and a request list so they can be enqueued together later in one
 * call.
 */
package unnamed;

import java.util.List;

/**
 * Renamed copy of WorkManager's WorkContinuationImpl: requests to enqueue together under a unique
 * name, replacing the work there.
 */
public final class WorkEnqueuer {
    private final WorkManagerImpl workManager;
    private final String name;
    private final List requests;

    public WorkEnqueuer(WorkManagerImpl workManager, String name, List requests) {
        this.workManager = workManager;
        this.name = name;
        this.requests = requests;
    }

    public WorkInfoListener enqueue() {
        // Delegates to WorkManagerImpl.enqueue, which cancels unfinished work under the same name
        // before scheduling these requests.
        return workManager.enqueue(name, requests);
    }
}
