/*
 * Base type of single-value sources: subclasses implement subscribe, bB builds a source that waits
 * for several others and combines their values, and bC and bD are thin entry points to subscribe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** RxJava's Single: a source of at most one value. */
public abstract class Single {
  public abstract Disposable subscribe(ResultCallback2 observer);

  /** zip: once every source has its value, the zipper's result over them (in source order). */
  public static Single bB(final Function zipper, final Single... sources) {
    ObjectHelper.a(zipper, "zipper is null");
    return new Single() {
      @Override
      public Disposable subscribe(final ResultCallback2 observer) {
        final Object[] values = new Object[sources.length];
        final int[] remaining = {sources.length};
        final List<Disposable> upstream = new ArrayList<>();
        for (int i = 0; i < sources.length; i++) {
          final int index = i;
          upstream.add(sources[i].subscribe(new ResultCallback2() {
            @Override
            public void accept(Object value) {
              boolean complete;
              // Storing the value and counting down under one lock means only the last source to
              // arrive sees zero and calls the observer, even when sources emit on different
              // threads.
              synchronized (values) {
                values[index] = value;
                // Example: with sources A and B, B's "y" arrives first and leaves 1; A's "x" then
                // leaves 0, and the zipper gets ["x", "y"] in source order. With no sources the
                // count starts at 0 and no emission ever reaches it.
                complete = --remaining[0] == 0;
              }
              if (complete) {
                observer.accept(zipper.a(values.clone()));
              }
            }
          }));
        }
        return () -> {
          for (Disposable each : upstream) {
            each.dispose();
          }
        };
      }
    };
  }

  /** subscribe(): runs the source and drops its value. */
  public final Disposable bC() {
    return subscribe(Functions.c);
  }

  /** subscribe(Consumer). */
  public final Disposable bD(ResultCallback2 consumer) {
    return subscribe(consumer);
  }
}
