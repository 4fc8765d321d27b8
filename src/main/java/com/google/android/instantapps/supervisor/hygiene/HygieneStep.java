package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.util.Preconditions;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Base class for hygiene steps
 */
public abstract class HygieneStep implements AsyncFunction<HygieneContext, HygieneContext> {
  /**
   * Non-null only after makeAsync; apply returns it instead of an immediate future.
   */
  private SettableFuture<HygieneContext> future;
  /**
   * Stored before execute so finishAsync can complete the future with it.
   */
  private HygieneContext hygieneContext;

  /**
   * Execute the hygiene step
   *
   * @param context The {@link HygieneContext} to execute the step with.
   * @throws Exception when the step fails.
   */
  public abstract void execute(HygieneContext context) throws Exception;

  /** Subclasses should call this if the step runs asynchronously. */
  protected final void makeAsync() {
    // Must be called within execute, since apply checks the future right after execute returns.
    future = SettableFuture.create();
  }

  /** Subclasses should call this once after the step completes async work. */
  protected final void finishAsync() {
    // Throws if makeAsync was not called first.
    Preconditions.checkNotNull(future);
    future.set(hygieneContext);
  }

  @Override
  public final ListenableFuture<HygieneContext> apply(HygieneContext hygieneContext)
      throws Exception {
    // A null context fails here, before execute runs.
    this.hygieneContext = Preconditions.checkNotNull(hygieneContext);
    execute(hygieneContext);
    // Steps that never call makeAsync complete immediately with the same context.
    return future != null ? future : Futures.immediateFuture(hygieneContext);
  }
}
