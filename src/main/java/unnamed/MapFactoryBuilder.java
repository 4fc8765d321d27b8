/*
 * Wraps a Dagger MapFactory.Builder sized for the expected entry count. a adds a key and provider
 * and returns this for chaining.
 */
package unnamed;

import dagger.internal.MapFactory;

import javax.inject.Provider;

/** Dagger's {@link MapFactory.Builder} under another name: a = put. MapFactories.a builds it. */
public final class MapFactoryBuilder {
  final MapFactory.Builder<Object, Object> builder;

  public MapFactoryBuilder(int size) {
    this.builder = MapFactory.builder(size);
  }

  public MapFactoryBuilder a(Object key, Provider provider) {
    // Unchecked cast: any Provider is accepted as a Provider of Object.
    builder.put(key, (Provider<Object>) provider);
    return this;
  }
}
