/*
 * Runs a chain of steps for one TaskContext and returns its future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

interface TaskRunner2
{
    ListenableFuture process(final TaskContext taskContext);
}
