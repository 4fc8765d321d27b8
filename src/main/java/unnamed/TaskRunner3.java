/*
 * Default methods make apply and run call each other, so an implementer overrides one and callers
 * may use either name.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A step that turns an input into a future result: Guava's AsyncFunction. Steps define either
 * apply or run; each forwards to the other, so a step must define one of them.
 */
public interface TaskRunner3<I, O> extends AsyncFunction<I, O> {

  @Override
  default ListenableFuture<O> apply(I input) throws Exception {
    return run(input);
  }

  /**
   * If neither is overridden, apply and run call each other until the stack overflows.
   */
  default ListenableFuture<O> run(I input) throws Exception {
    return apply(input);
  }
}
