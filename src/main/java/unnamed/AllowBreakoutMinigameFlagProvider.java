/*
 * Supplies a boolean flag allow_breakout_minigame under the LoadingUi__ prefix, defaulting to
 * false.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AllowBreakoutMinigameFlagProvider implements Provider {
  private final Provider factory;

  public AllowBreakoutMinigameFlagProvider(Provider factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    // Each call builds and registers a new flag with FlagRegistry; the injected provider must
    // yield a SafePhenotypeFlagFactory.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("LoadingUi__")
        .createFlag("allow_breakout_minigame", false);
    FlagRegistry.register(flag);
    return flag;
  }
}
