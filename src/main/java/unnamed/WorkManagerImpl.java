/*
 * In-memory scheduler in which each enqueued request becomes a Work runnable, posted to the
 * main-looper handler after its initial delay. When it runs, start moves it from ENQUEUED to
 * RUNNING, builds the worker through the factory or by reflection, and calls startWork. Completion
 * of the returned future is posted back to the main thread, where finish records success or
 * failure, or re-posts periodic work. State changes happen under the instance monitor; worker
 * creation and startWork run outside it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Renamed copy of WorkManager's WorkManagerImpl, kept in memory: enqueued work waits for its delay
 * on the main looper, then the worker factory makes its worker and startWork runs it; periodic
 * work is enqueued again for its next interval when it ends.
 */
public final class WorkManagerImpl extends WorkManager {
    private static final String TAG = "WorkManagerImpl";
    /**
     * Process-wide singleton; both static accessors synchronize on the class.
     */
    private static WorkManagerImpl instance;

    private final Context context;
    private final WorkerFactoryBase workerFactory;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Entries are never removed in this class, so tag queries also report finished and cancelled
     * work.
     */
    private final List<Work> works = new ArrayList<>();

    /** One enqueued request and its state. */
    private final class Work implements Runnable {
        final WorkRequest request;
        final String uniqueName;
        /**
         * Read and written under the outer instance's monitor; start and finish check it again, so
         * a cancel that wins the race turns them into no-ops.
         */
        int state = WorkInfo.ENQUEUED;

        Work(WorkRequest request, String uniqueName) {
            this.request = request;
            this.uniqueName = uniqueName;
        }

        @Override
        public void run() {
            // Runs on the main looper thread, since the handler posts it there.
            start(this);
        }
    }

    private WorkManagerImpl(Context context, WorkerFactoryBase workerFactory) {
        this.context = context;
        this.workerFactory = workerFactory;
    }

    /** Sets up the instance with the configuration's worker factory. */
    public static synchronized void initialize(Context context, WorkManagerConfiguration configuration) {
        // A second initialize throws, and so does an initialize after getInstance has already
        // created the default instance.
        if (instance != null) {
            throw new IllegalStateException("WorkManager is already initialized");
        }
        // Keeps the application context rather than the caller's, since the singleton lives for
        // the whole process.
        instance = new WorkManagerImpl(context.getApplicationContext(), configuration.workerFactory);
    }

    /** The instance; without initialize, one that makes workers by their default constructor. */
    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            // With a null factory, start always falls back to reflection.
            instance = new WorkManagerImpl(context.getApplicationContext(), null);
        }
        return instance;
    }

    @Override
    public WorkInfoListener enqueueUnique(String uniqueName, WorkRequest request) {
        return enqueue(uniqueName, Collections.singletonList(request));
    }

    /** Enqueues the requests under uniqueName, cancelling the unfinished work already there. */
    final synchronized WorkInfoListener enqueue(String uniqueName, List requests) {
        // cancel changes only ENQUEUED or RUNNING work; finished entries under the name stay as
        // they are.
        for (Work work : works) {
            if (uniqueName.equals(work.uniqueName)) {
                cancel(work);
            }
        }
        for (Object request : requests) {
            Work work = new Work((WorkRequest) request, uniqueName);
            works.add(work);
            // A delay of 0 still goes through the handler, so the work runs on a later main-loop
            // turn, never inside this call.
            handler.postDelayed(work, work.request.initialDelayMillis);
        }
        WorkManagerHolder operation = new WorkManagerHolder();
        // The operation is already complete when returned; it does not wait for the work to run.
        operation.operationFuture.set(null);
        return operation;
    }

    @Override
    public synchronized void cancelAllWorkByTag(String tag) {
        for (Work work : works) {
            if (work.request.tags.contains(tag)) {
                cancel(work);
            }
        }
    }

    @Override
    public synchronized ListenableFuture getWorkInfosByTag(String tag) {
        List<WorkInfo> infos = new ArrayList<>();
        for (Work work : works) {
            if (work.request.tags.contains(tag)) {
                // Builds new WorkInfo objects on every call, so the list is a snapshot; the future
                // is already done.
                infos.add(new WorkInfo(work.request.id, work.state, work.request.tags));
            }
        }
        return Futures.immediateFuture(infos);
    }

    private void cancel(Work work) {
        // Cancelling RUNNING work only marks it: the worker keeps going, but finish ignores its
        // result because the state is no longer RUNNING. removeCallbacks drops a delayed post that
        // is still pending.
        if (work.state == WorkInfo.ENQUEUED || work.state == WorkInfo.RUNNING) {
            work.state = WorkInfo.CANCELLED;
            handler.removeCallbacks(work);
        }
    }

    private void start(Work work) {
        WorkRequest request = work.request;
        synchronized (this) {
            // Skips work that was cancelled between posting and running.
            if (work.state != WorkInfo.ENQUEUED) {
                return;
            }
            work.state = WorkInfo.RUNNING;
        }
        ListenableFuture future;
        try {
            WorkerParameters params = new WorkerParameters(request.id, request.inputData, request.tags);
            // A factory may return null to leave the worker to the reflective default.
            ListenableWorker worker = workerFactory != null ? workerFactory.createWorker(context, params) : null;
            if (worker == null) {
                // Needs a public (Context, WorkerParameters) constructor. Any reflective failure
                // goes to finish as a failure, which marks one-time work FAILED and re-posts
                // periodic work.
                worker = (ListenableWorker) Class.forName(request.workerClassName)
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, params);
            }
            // A RuntimeException thrown by startWork itself is handled the same way.
            future = worker.startWork();
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Could not run worker " + request.workerClassName, e);
            finish(work, false);
            return;
        }
        // handler::post as the executor runs the listener on the main thread, whichever thread
        // completes the future.
        future.addListener(() -> {
            boolean succeeded;
            try {
                // getDone throws ExecutionException if the worker's future failed and
                // CancellationException if it was cancelled; the catch counts both as failure.
                Futures.getDone(future);
                succeeded = true;
            } catch (Exception e) {
                Log.e(TAG, "Worker " + request.workerClassName + " failed", e);
                succeeded = false;
            }
            finish(work, succeeded);
        }, handler::post);
    }

    private synchronized void finish(Work work, boolean succeeded) {
        // Drops results of work that was cancelled while running.
        if (work.state != WorkInfo.RUNNING) {
            return;
        }
        // Periodic work is re-posted whether or not it succeeded, with the interval as the delay.
        // Example: intervalMillis 900000 schedules the next run 15 minutes after this one ends.
        if (work.request.intervalMillis > 0) {
            work.state = WorkInfo.ENQUEUED;
            handler.postDelayed(work, work.request.intervalMillis);
        } else {
            work.state = succeeded ? WorkInfo.SUCCEEDED : WorkInfo.FAILED;
        }
    }
}
