/*
 * Enqueue result whose future is completed by whoever creates it; WorkManagerImpl completes it
 * with null right away.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;

/**
 * Renamed copy of WorkManager's OperationImpl: operationFuture completes when the operation is
 * done.
 */
public final class WorkManagerHolder implements WorkInfoListener {
    public final SettableFuture<Object> operationFuture = SettableFuture.create();
}
