/*
 * Provider that builds a new PhenotypeFlagHolder on each get, around whatever flag the wrapped
 * provider returns at that moment.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class PhenotypeFlagHolderFactory implements Provider {
  private final Provider flagProvider;

  @Override
  public final Object get() {
    // The cast throws if the wrapped provider returns anything other than a SafePhenotypeFlag.
    SafePhenotypeFlag flag = (SafePhenotypeFlag) flagProvider.get();
    return new PhenotypeFlagHolder(flag);
  }

  public PhenotypeFlagHolderFactory(Provider flagProvider) {
    this.flagProvider = flagProvider;
  }
}
