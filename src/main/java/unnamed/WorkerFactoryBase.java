/*
 * Subclasses decide how each request's worker is built; WorkManagerImpl asks this first and uses
 * reflection only when it returns null.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Renamed copy of WorkManager's WorkerFactory: makes the worker for a work request's parameters,
 * or null to leave it to the default (the worker class's (Context, WorkerParameters) constructor).
 */
public abstract class WorkerFactoryBase {
    public abstract ListenableWorker createWorker(Context context, WorkerParameters params);
}
