/*
 * Lets an implementor written against run() be passed wherever Guava expects an AsyncFunction.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Guava's {@link AsyncFunction} under another name; its implementors name apply run. */
public interface AsyncTransform extends AsyncFunction<Object, Object> {

  ListenableFuture run(Object input);

  @Override
  default ListenableFuture<Object> apply(Object input) {
    // apply forwards to run and returns its future unchanged.
    return run(input);
  }
}
