/*
 * Each instance forwards every set call to its own ArraySet, which ForwardingSet reaches through
 * delegate().
 */
package unnamed;

import android.util.ArraySet;

import com.google.common.collect.ForwardingSet;

import java.util.Set;

/** A set kept in arrays: the framework's {@link ArraySet} (final) behind Guava's ForwardingSet. */
public final class CompactSet<E> extends ForwardingSet<E> {
  private final Set<E> delegate;

  public CompactSet() {
    // The no-argument form starts with capacity 0, so the arrays are allocated on the first add.
    this(0);
  }

  public CompactSet(int capacity) {
    this.delegate = new ArraySet<>(capacity);
  }

  @Override
  protected Set<E> delegate() {
    return delegate;
  }
}
