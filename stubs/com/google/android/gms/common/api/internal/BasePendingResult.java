// Stand-in for Play services' com.google.android.gms.common.api.internal.BasePendingResult: a
// result that is set once; callbacks run on the looper of the thread that made it (else the main
// looper).
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {
    private final Object lock = new Object();
    private final CountDownLatch latch = new CountDownLatch(1);
    private final Handler handler;
    private ResultCallback<? super R> callback;
    private R result;
    private boolean canceled;

    protected BasePendingResult() {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The result that stands for a failure with the given status. */
    protected abstract R createFailedResult(Status status);

    public final boolean isReady() {
        return latch.getCount() == 0;
    }

    /** Sets the result once; later results, and results after a cancel, are dropped. */
    public final void setResult(R r) {
        ResultCallback<? super R> cb;
        synchronized (lock) {
            if (isReady() || canceled) {
                return;
            }
            result = r;
            latch.countDown();
            cb = callback;
            callback = null;
        }
        if (cb != null) {
            deliver(cb, r);
        }
    }

    /** Completes with the failed result for the status, unless a result is already set. */
    public final void setFailedResult(Status status) {
        if (!isReady()) {
            setResult(createFailedResult(status));
        }
    }

    @Override
    public final R await() {
        try {
            // No thread check here: this stub will block the main thread, while Play services'
            // await throws IllegalStateException when called on the UI thread.
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            setFailedResult(Status.b);
        }
        return get();
    }

    @Override
    public final R await(long time, TimeUnit unit) {
        try {
            if (!latch.await(time, unit)) {
                setFailedResult(Status.d);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            setFailedResult(Status.b);
        }
        return get();
    }

    private R get() {
        synchronized (lock) {
            return result != null ? result : createFailedResult(Status.e);
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            if (isReady() || canceled) {
                return;
            }
            canceled = true;
            callback = null;
            result = createFailedResult(Status.e);
            latch.countDown();
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> cb) {
        R r;
        synchronized (lock) {
            if (canceled) {
                return;
            }
            if (!isReady()) {
                callback = cb;
                return;
            }
            r = result;
        }
        deliver(cb, r);
    }

    @Override
    public final void setResultCallback(ResultCallback<? super R> cb, long time, TimeUnit unit) {
        setResultCallback(cb);
        handler.postDelayed(() -> setFailedResult(Status.d), unit.toMillis(time));
    }

    private void deliver(ResultCallback<? super R> cb, R r) {
        handler.post(() -> cb.onResult(r));
    }
}
