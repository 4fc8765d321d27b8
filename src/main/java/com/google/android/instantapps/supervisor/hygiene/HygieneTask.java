/*
 * A future whose delegate can be swapped as steps are appended. The builder calls setFuture() with
 * each new step's future, so get(), cancel() and listeners act on the latest step at the time they
 * are called. Reads and writes of the current future share the object's lock.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * The running chain of a hygiene job's steps (built by HygieneTaskBuilder): completes with the
 * context after the last step, or fails with the first step that failed.
 */
public final class HygieneTask extends ForwardingListenableFuture<HygieneContext> {
  /**
   * Not final because setFuture() replaces it for each appended step.
   */
  private ListenableFuture<HygieneContext> future;

  public HygieneTask(ListenableFuture<HygieneContext> future) {
    this.future = future;
  }

  @Override
  protected synchronized ListenableFuture<HygieneContext> delegate() {
    // Synchronized so forwarded calls see the future most recently set, not a stale one.
    return future;
  }

  /** The future of the last step added. */
  public synchronized ListenableFuture<HygieneContext> getFuture() {
    return future;
  }

  /** Continues the chain with the given future (the one that runs the next step). */
  public synchronized void setFuture(ListenableFuture<HygieneContext> future) {
    this.future = future;
  }

  /** Runs the callback on the executor once every step added so far has finished. */
  public void addCallback(Runnable callback, Executor executor) {
    // The listener attaches to the future that is current now. A later setFuture() does not move
    // it, so steps appended afterwards are not waited for.
    addListener(callback, executor);
  }
}
