/*
 * Supplies a new StoreCurrentAccountStep on each get(), with AccountPrefs taken from the wrapped
 * provider at that time.
 */
package unnamed;

import javax.inject.Provider;

public final class StoreCurrentAccountStep_Factory implements Provider {
  private final Provider accountPrefsProvider;
  @Override
  public final StoreCurrentAccountStep get() {
    return new StoreCurrentAccountStep(((AccountPrefs) (accountPrefsProvider.get())));
  }

  public StoreCurrentAccountStep_Factory(Provider accountPrefsProvider) {
    this.accountPrefsProvider = accountPrefsProvider;
  }
}
