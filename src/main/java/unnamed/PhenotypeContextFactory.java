/*
 * Provider that builds a new PhenotypeContext on each get() from an injected context provider and
 * name provider.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class PhenotypeContextFactory implements Provider {
  private final Provider contextProvider;
  private final Provider nameProvider;

  @Override
  public final PhenotypeContext get() {
    // contextProvider must be a ContextProvider instance or this cast throws; the name provider's
    // result must be a String.
    Context context = ((ContextProvider) contextProvider).get();
    String name = (String) nameProvider.get();
    return new PhenotypeContext(context, name);
  }

  public PhenotypeContextFactory(Provider contextProvider, Provider nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  public static PhenotypeContextFactory create(Provider contextProvider, Provider nameProvider) {
    return new PhenotypeContextFactory(contextProvider, nameProvider);
  }
}
