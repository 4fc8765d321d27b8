/*
 * Each instance forwards every map call to its own ArrayMap, which ForwardingMap reaches through
 * delegate().
 */
package unnamed;

import android.util.ArrayMap;

import com.google.common.collect.ForwardingMap;

import java.util.Map;

/** A map kept in arrays: the framework's {@link ArrayMap} (final) behind Guava's ForwardingMap. */
public final class CompactMap<K, V> extends ForwardingMap<K, V> {
  private final Map<K, V> delegate = new ArrayMap<>();

  @Override
  protected Map<K, V> delegate() {
    return delegate;
  }
}
