/*
 * Combines several sources. Each subscribe call keeps its own array of latest values and a count
 * of sources still without one. Once every source has delivered, each new value sends a copy of
 * all latest values through the combiner to the observer. The returned Disposable disposes every
 * upstream subscription.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * RxJava's ObservableCombineLatest: once every source has a value, each
 * new value of any source passes the latest of all (in source order) through the combiner.
 */
public final class ObservableCombineLatest extends Observable {
  private final ObservableSource[] sources;
  private final Function combiner;

  public ObservableCombineLatest(ObservableSource[] sources, Function combiner, int bufferSize) {
    this.sources = sources;
    this.combiner = combiner;
    // bufferSize must be above zero, or the constructor throws IllegalArgumentException.
    ObjectHelper.b(bufferSize, "bufferSize");
  }

  @Override
  public final Disposable subscribe(final ResultCallback2 observer) {
    final Object[] latest = new Object[sources.length];
    final int[] missing = {sources.length};
    final List<Disposable> upstream = new ArrayList<>();
    for (int i = 0; i < sources.length; i++) {
      final int index = i;
      upstream.add(sources[i].subscribe(new ResultCallback2() {
        @Override
        public void accept(Object value) {
          Object[] values;
          synchronized (latest) {
            // A slot counts as filled the first time it gets a value. Example with two sources: A
            // sends 1 and nothing is emitted; B sends 2 and the combiner gets [1, 2]; then A sends
            // 3 and it gets [3, 2].
            if (latest[index] == null) {
              missing[0]--;
            }
            latest[index] = value;
            // The array is cloned inside the lock, so the combiner sees a stable copy while other
            // sources keep writing.
            values = missing[0] == 0 ? latest.clone() : null;
          }
          if (values != null) {
            // The combiner and the observer run outside the lock, so a slow combiner does not
            // block other sources.
            observer.accept(combiner.a(values));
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
}
