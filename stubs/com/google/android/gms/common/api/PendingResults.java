// Stand-in for Play services' com.google.android.gms.common.api.PendingResults: pending results
// that are already complete.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {
    private PendingResults() {
    }

    /** A pending result that holds the given result at once. */
    public static <R extends Result> PendingResult<R> immediatePendingResult(R result) {
        Done<R> pending = new Done<R>();
        pending.setResult(result);
        return pending;
    }

    private static final class Done<R extends Result> extends BasePendingResult<R> {
        @Override
        protected R createFailedResult(Status failure) {
            throw new UnsupportedOperationException("Creating failed results is not supported");
        }
    }
}
