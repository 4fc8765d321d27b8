/*
 * A list multimap that forwards every call to a private ArrayListMultimap, so one key can hold
 * duplicate values, kept in insertion order.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ForwardingListMultimap;
import com.google.common.collect.ListMultimap;

/**
 * Guava's ArrayListMultimap under its renamed name: values of one key keep their insertion order.
 */
public final class MethodMultimap<K, V> extends ForwardingListMultimap<K, V> {
  /**
   * Each instance builds its own backing multimap, and no other object gets a reference to it.
   */
  private final ListMultimap<K, V> delegate = ArrayListMultimap.create();

  @Override
  protected ListMultimap<K, V> delegate() {
    return delegate;
  }
}
