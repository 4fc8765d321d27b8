/*
 * Adapts a WorkerCreator to WorkManager's ListenableWorker contract. startWork asks the creator
 * for a future for these parameters and maps its result through WorkScheduleSuccessHandler on the
 * direct executor. It then wraps that chain in an ErrorCatchingFuture, so any Throwable is passed
 * to WorkScheduleFailureHandler, and returns the wrapper as the work result.
 */
package com.google.android.instantapps.supervisor.workmanager;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.android.instantapps.common.Logger;
import com.google.common.util.concurrent.ListenableFuture;

import unnamed.DirectExecutor;
import unnamed.ErrorCatchingFuture;
import unnamed.ExecutorHelpers;
import unnamed.FluentFutures;
import unnamed.FutureChains;
import unnamed.WorkScheduleFailureHandler;
import unnamed.WorkScheduleSuccessHandler;
import unnamed.WorkerCreator;

public final class SupervisorWorkerWrapper extends ListenableWorker {
    public static final Logger LOGGER = new Logger("SupervisorWorkerWrapper");
    public final WorkerParameters workerParameters;
    private final WorkerCreator worker;

    public SupervisorWorkerWrapper(Context context, WorkerParameters workerParams, WorkerCreator worker) {
        super(context, workerParams);
        this.workerParameters = workerParams;
        this.worker = worker;
    }

    @Override
    public final ListenableFuture startWork() {
        ListenableFuture future = FutureChains.transform(FluentFutures.from(this.worker.createWorker(this.workerParameters)), new WorkScheduleSuccessHandler(this), DirectExecutor.INSTANCE);
        // Catches Throwable, the widest type, so any failure in creation or in the success mapping
        // reaches the failure handler.
        ErrorCatchingFuture catchingFuture = new ErrorCatchingFuture(future, Throwable.class, new WorkScheduleFailureHandler(this));
        // Registers the catching future to run when the transformed future completes. Without this
        // listener, the returned future would never see the outcome.
        future.addListener(catchingFuture, ExecutorHelpers.rejectionPropagating(DirectExecutor.INSTANCE, catchingFuture));
        return catchingFuture;
    }
}
