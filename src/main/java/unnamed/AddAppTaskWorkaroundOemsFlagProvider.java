/*
 * Supplies, through javax.inject, a string-list flag named add_app_task_workaround_oems under the
 * Supervisor__ phenotype prefix, with a one-entry array as its default.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AddAppTaskWorkaroundOemsFlagProvider implements Provider {
  private final Provider factory;

  public AddAppTaskWorkaroundOemsFlagProvider(Provider factory) {
    this.factory = factory;
  }

  public static AddAppTaskWorkaroundOemsFlagProvider create(Provider factory) {
    return new AddAppTaskWorkaroundOemsFlagProvider(factory);
  }

  @Override
  public final Object get() {
    // Each get() builds a flag and registers it with FlagRegistry again; nothing is cached here,
    // so every call adds a registration.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("Supervisor__")
        .createFlag("add_app_task_workaround_oems", new String[]{"Xiaomi"});
    FlagRegistry.register(flag);
    return flag;
  }
}
