package unnamed;

import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

/** Represents a worker creator that runs work for a worker wrapper. */
public interface WorkerCreator {

  /** Runs the work with the given starting parameters. */
  ListenableFuture createWorker(WorkerParameters workerParameters);
}
