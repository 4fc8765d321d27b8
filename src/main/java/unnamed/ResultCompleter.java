/*
 * Pairs a future with the completer that settles it; the completer is stored through
 * CompleterInitializer when the future is obtained in the constructor. complete and fail settle it
 * once, and the completed flag makes any later call do nothing.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultCompleter {
    public final ListenableFuture future;
    public FutureCompleter completer;
    public final AtomicBoolean completed = new AtomicBoolean(false);

    private ResultCompleter() {
        this.future = FutureAdapter.getFuture(new CompleterInitializer(this));
    }

    public static ResultCompleter create() {
        return new ResultCompleter();
    }

    public void complete(Object result) {
        if (this.completed.compareAndSet(false, true)) {
            this.completer.set(result);
        }
    }

    public void fail(Throwable t) {
        if (this.completed.compareAndSet(false, true)) {
            this.completer.setException(t);
        }
    }

}
