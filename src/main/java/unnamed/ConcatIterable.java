package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;

import java.util.Iterator;

/** Guava's {@link Iterables#concat(Iterable[])}: the elements of each iterable in turn. */
public final class ConcatIterable<T> extends FluentIterable<T> {
  private final Iterable<T> concatenated;

  @SafeVarargs
  public ConcatIterable(Iterable<? extends T>... inputs) {
    this.concatenated = Iterables.concat(inputs);
  }

  @Override
  public Iterator<T> iterator() {
    return concatenated.iterator();
  }
}
