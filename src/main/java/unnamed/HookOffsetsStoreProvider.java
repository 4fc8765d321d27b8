/*
 * Assembles a HookOffsetsStore from three providers that are read again on every get() call: the
 * base directory, the integer ABI key and the flag.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;

import javax.inject.Provider;

public final class HookOffsetsStoreProvider implements Provider {
  private final Provider fileProvider;
  private final Provider abiProvider;
  private final Provider flagProvider;

  public HookOffsetsStoreProvider(Provider fileProvider, Provider abiProvider,
      Provider flagProvider) {
    this.fileProvider = fileProvider;
    this.abiProvider = abiProvider;
    this.flagProvider = flagProvider;
  }

  @Override
  public final HookOffsetsStore get() {
    // The providers are read in the order file, ABI key, flag. A null Integer from abiProvider
    // throws NullPointerException when intValue() unboxes it.
    return new HookOffsetsStore((File) fileProvider.get(),
        ((Integer) abiProvider.get()).intValue(), (SafePhenotypeFlag) flagProvider.get());
  }
}
