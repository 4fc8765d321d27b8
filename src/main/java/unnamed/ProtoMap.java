/*
 * A LinkedHashMap that keeps insertion order. Once its public mutable flag is false, it refuses
 * put, putAll, remove and clear with UnsupportedOperationException. The shared EMPTY map is frozen
 * when the class loads, and writers call mutableCopy to get an editable map with the same entries.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A map field of a lite message: javalite's MapFieldLite (a final class whose mutability flag is
 * private), here with the flag its callers read. Building makes it read-only; writers take a
 * mutable copy.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ProtoMap<K, V> extends LinkedHashMap<K, V> {
  public static final ProtoMap EMPTY = new ProtoMap();

  public boolean mutable = true;

  static {
    // EMPTY is built with the flag still true and frozen only afterwards, so the constructor never
    // sees a read-only map.
    EMPTY.mutable = false;
  }

  // The copy's flag starts true, so even a copy of EMPTY is writable. Keys and values are the same
  // object references as in the source.
  public ProtoMap<K, V> mutableCopy() {
    ProtoMap<K, V> copy = new ProtoMap<>();
    copy.putAll(this);
    return copy;
  }

  private void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public V put(K key, V value) {
    ensureMutable();
    return super.put(key, value);
  }

  @Override
  public void putAll(java.util.Map<? extends K, ? extends V> map) {
    ensureMutable();
    super.putAll(map);
  }

  @Override
  public V remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }
}
