// Stand-in for androidx.work.WorkerParameters (work-runtime AAR), under the names its callers use:
// b is the input data, and c and tags are the tags of the work request.
package androidx.work;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;
    public final Data b;
    public final Set<String> c;
    public final Set<String> tags;

    /**
     * WorkManager's constructor also takes executors, factories and updaters.
     */
    public WorkerParameters(UUID id, Data inputData, Set<String> tags) {
        this.id = id;
        this.b = inputData;
        this.c = Collections.unmodifiableSet(new HashSet<>(tags));
        this.tags = this.c;
    }
}
