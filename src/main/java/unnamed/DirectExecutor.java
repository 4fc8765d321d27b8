/*
 * Exposes one shared direct executor, which runs each task on the calling thread before execute
 * returns.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Guava's direct executor ({@link MoreExecutors#directExecutor()}) under another name. */
public final class DirectExecutor {

  public static final Executor INSTANCE = MoreExecutors.directExecutor();

  private DirectExecutor() {}
}
