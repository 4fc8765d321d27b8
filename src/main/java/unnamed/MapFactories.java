/*
 * A single static helper that turns a filled MapFactoryBuilder into its Provider.
 */
package unnamed;

import javax.inject.Provider;

/** Dagger's {@link dagger.internal.MapFactory} under another name: a = the builder's build. */
public final class MapFactories {

  private MapFactories() {}

  public static Provider a(MapFactoryBuilder builder) {
    return builder.builder.build();
  }
}
