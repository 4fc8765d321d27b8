package unnamed;

import com.google.common.collect.ImmutableMap;

/** Guava's ImmutableMap.Builder under another name. */
public final class MapBuilder<K, V> extends ImmutableMap.Builder<K, V> {}
