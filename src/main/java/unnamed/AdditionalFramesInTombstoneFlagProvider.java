/*
 * Supplies a boolean flag additional_frames_in_tombstone under the Supervisor__ prefix, defaulting
 * to false, built from the injected factory provider.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AdditionalFramesInTombstoneFlagProvider implements Provider {
  private final Provider factory;

  public AdditionalFramesInTombstoneFlagProvider(Provider factory) {
    this.factory = factory;
  }

  public static AdditionalFramesInTombstoneFlagProvider create(Provider factory) {
    return new AdditionalFramesInTombstoneFlagProvider(factory);
  }

  @Override
  public final Object get() {
    // The provider must yield a SafePhenotypeFlagFactory or the cast throws ClassCastException;
    // each call creates and registers a new flag with FlagRegistry.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("Supervisor__")
        .createFlag("additional_frames_in_tombstone", false);
    FlagRegistry.register(flag);
    return flag;
  }
}
