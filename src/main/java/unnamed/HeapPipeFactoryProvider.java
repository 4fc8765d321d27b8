/*
 * Injection provider that builds a new HeapPipeFactory on every get call, fetching a fresh flag
 * from the wrapped provider each time; create is a static shorthand for the constructor.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class HeapPipeFactoryProvider implements Provider {

  private final Provider flagProvider;

  @Override // javax.inject.Provider
  public final HeapPipeFactory get() {
    Provider provider = flagProvider;
    // The wrapped provider must yield a SafePhenotypeFlag, or the cast throws.
    SafePhenotypeFlag injectedFlag = (SafePhenotypeFlag) provider.get();
    return new HeapPipeFactory(
            injectedFlag);
  }

  public HeapPipeFactoryProvider(Provider flagProvider) {
    this.flagProvider = flagProvider;
  }

  public static HeapPipeFactoryProvider create(Provider provider) {
    return new HeapPipeFactoryProvider(provider);
  }
}
