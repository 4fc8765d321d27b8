/*
 * Runs when one input future finishes and decides whether that outcome settles the combined
 * result. A success claims the shared done flag and sets the value only if no other listener has
 * done so first. A failure decrements the shared countdown, and the listener that brings it to
 * zero fails the completer.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class FirstSuccessfulFutureListener implements Runnable {
    public final ListenableFuture future;
    public final AtomicBoolean done;
    public final FutureCompleter completer;
    public final AtomicInteger remaining;
    public final ImmutableList futureList;

    public FirstSuccessfulFutureListener(
            ListenableFuture future,
            AtomicBoolean done,
            FutureCompleter completer,
            AtomicInteger remaining,
            ImmutableList futureList) {

        this.future = future;
        this.done = done;
        this.completer = completer;
        this.remaining = remaining;
        this.futureList = futureList;
    }

    @Override
    public void run() {
        ListenableFuture future = this.future;
        AtomicBoolean done = this.done;
        FutureCompleter completer = this.completer;
        AtomicInteger remaining = this.remaining;
        int length;
        List futureList;

        int i = 0;
        try {

            // Any throwable from reading the finished future counts as a failure of this input.
            Object value = FutureUtils.getDone(future);

            // compareAndSet lets exactly one successful listener set the value; a later success
            // finds the flag already set and returns without touching the countdown.
            if (done.compareAndSet(false, true)) {
                completer.set(value);
                return;
            }

        } catch (Throwable t) {
            // Example with three futures: the first two failures bring the count to 2 and then 1
            // and return, and the third reaches 0 and goes on to fail the combined future.
            if (remaining.decrementAndGet() != 0) {
                return;
            }
            Exception exception = new Exception("All futures failed in getFirstSuccessfulFuture().");
            length = (futureList = this.futureList).size();
            // Each input is read again to collect its failure cause into t; an input that
            // succeeded yields an AssertionError instead.
            while (i < length) {
                ListenableFuture<?> future2 = (ListenableFuture) futureList.get(i);
                try {
                    FutureUtils.getDone(future2);
                    AssertionError assertionError = new AssertionError("Expected " + String.valueOf(future2) + " to fail.");
                    t = assertionError;
                } catch (ExecutionException e) {
                    t = e.getCause();
                    t.getClass();
                } catch (Throwable e2) {
                    t = e2;
                    t.getClass();
                }
                i++;
            }
            // The combined future fails with the generic exception created above.
            completer.setException(exception);
        }
    }

}
