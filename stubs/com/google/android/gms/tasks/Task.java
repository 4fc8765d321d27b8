// Stand-in for Play services' com.google.android.gms.tasks.Task: the outcome of an asynchronous
// call, completed through a TaskCompletionSource.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** The listener runs on the executor once the task completes (at once if it has). */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
