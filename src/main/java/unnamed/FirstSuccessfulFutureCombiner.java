/*
 * Resolves a combined future with the value of whichever input future succeeds first, and fails it
 * only after every input has failed. It attaches one FirstSuccessfulFutureListener to each future
 * on the given executor. All listeners share a done flag and a countdown of remaining futures.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class FirstSuccessfulFutureCombiner implements FutureResolver {
    public final Iterable futures;
    public final ImmutableList futureList;
    public final Executor executor;

    public FirstSuccessfulFutureCombiner(
            ImmutableList futureList,
            Iterable futures,
            Executor executor) {

        this.futureList = futureList;
        this.futures = futures;
        this.executor = executor;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        ImmutableList futureList = this.futureList;
        Iterable futures = this.futures;
        Executor executor = this.executor;
        // The countdown starts at the size of futureList while listeners go on the futures
        // iterable, so both must hold the same futures for the count to reach zero.
        AtomicInteger remaining = new AtomicInteger(futureList.size());
        AtomicBoolean done = new AtomicBoolean(false);
        Iterator iterator = futures.iterator();

        while (iterator.hasNext()) {
            ListenableFuture<?> next = (ListenableFuture) iterator.next();
            next.addListener(new FirstSuccessfulFutureListener(next, done, completer, remaining, futureList), executor);
        }

        return "FirstSuccessfulFuture";
    }
}
