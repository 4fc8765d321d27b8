package unnamed;

import dagger.internal.MapFactory;

import javax.inject.Provider;

/** Dagger's {@link MapFactory.Builder} under another name: a = put. fls.a builds it. */
public final class fll {
  final MapFactory.Builder<Object, Object> builder;

  public fll(int size) {
    this.builder = MapFactory.builder(size);
  }

  public fll a(Object key, Provider provider) {
    builder.put(key, (Provider<Object>) provider);
    return this;
  }
}
