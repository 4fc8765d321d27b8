/*
 * Supplies the "dna_data" location inside the app's cache directory, resolving the Context on
 * every get(). The static helper builds the same path from any Context without a provider.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

/** Dagger supplier class for a dna data cache directory. */
public final class DnaDataCacheDirProvider implements Provider<File> {
  private final Provider<Context> contextProvider;

  public DnaDataCacheDirProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Only builds the File path; nothing is created on disk here.
   */
  public static File cacheDnaDataFile(Context context) {
    return new File(context.getCacheDir(), "dna_data");
  }

  public static DnaDataCacheDirProvider create(Provider<Context> contextProvider) {
    return new DnaDataCacheDirProvider(contextProvider);
  }

  @Override
  public final File get() {
    Context context = contextProvider.get();
    return cacheDnaDataFile(context);
  }
}
