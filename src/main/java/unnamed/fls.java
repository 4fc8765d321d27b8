package unnamed;

import javax.inject.Provider;

/** Dagger's {@link dagger.internal.MapFactory} under another name: a = the builder's build. */
public final class fls {

  private fls() {}

  public static Provider a(fll builder) {
    return builder.builder.build();
  }
}
