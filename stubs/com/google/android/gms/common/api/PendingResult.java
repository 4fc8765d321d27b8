// Stand-in for Play services' com.google.android.gms.common.api.PendingResult, with the minified
// names e (await with timeout), g (cancel) and h (setResultCallback) that callers use.
package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result> {
    public abstract R await();

    public abstract R await(long time, TimeUnit unit);

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback<? super R> callback);

    public abstract void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit);

    public final R e(long time, TimeUnit unit) {
        return await(time, unit);
    }

    public final void g() {
        cancel();
    }

    public final void h(ResultCallback<? super R> callback) {
        setResultCallback(callback);
    }
}
