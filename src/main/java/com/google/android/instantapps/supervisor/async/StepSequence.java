package com.google.android.instantapps.supervisor.async;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Used to manage a sequence of execution steps. Prevents verbose callback hierachies and repetitive
 * boilerplate (e.g. "join(f1, f2).transform", etc).
 */
public class StepSequence {
  private final List<ListenableFuture<?>> preconditions;
  private final Executor executor;

  public StepSequence(List<ListenableFuture<?>> preconditions, Executor executor) {
    // Read-only view. Later changes to the passed list still show through it.
    this.preconditions = Collections.unmodifiableList(preconditions);
    this.executor = executor;
  }

  public StepSequence(ListenableFuture<?> instigator, Executor executor) {
    this(Collections.singletonList(instigator), executor);
  }

  /**
   * Specify a future to execute once all items in this step and all previous steps have
   * been completed successfully.
   */
  public StepSequence then(AsyncFunction<Void, Void> asyncStep) {
    // Waits for all preconditions. A failure in any earlier future fails this step and every later
    // one without running asyncStep.
    ListenableFuture<Void> stepFuture =
        Futures.transformAsync(toFuture(), asyncStep, executor);
    return new StepSequence(stepFuture, executor);
  }

  public StepSequence then(ExecutionStep synchronousStep) {
    return then(
        (Void v) -> {
          synchronousStep.run();
          // The step's work has already finished on executor by the time this completed future is
          // returned.
          return Futures.<Void>immediateFuture(null);
        });
  }

  /**
   * Returns a future representing the completion of all futures that have been specified for this
   * and previous steps.
   */
  public ListenableFuture<Void> toFuture() {

    // Each call builds a new combined future. The combiner only returns null, so running it on the
    // completing thread costs nothing. An empty preconditions list yields a future that succeeds
    // at once.
    return Futures.whenAllSucceed(preconditions).call(() -> null, MoreExecutors.directExecutor());
  }

  public void runCallback(FutureCallback<Void> callback) {
    Futures.addCallback(toFuture(), callback, executor);
  }

  /**
   * With no conditions given, the first then step can start immediately.
   */
  public static StepSequence when(Executor executor, ListenableFuture<?>... conditions) {
    return new StepSequence(Arrays.asList(conditions), executor);
  }
}
