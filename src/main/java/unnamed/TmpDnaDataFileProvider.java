/*
 * Supplies the "devman_tmp_dna_data" path inside the app's cache directory, resolving the Context
 * on every get(). Only the path is built; nothing is created on disk.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class TmpDnaDataFileProvider implements Provider<File> {

  private final Provider<Context> contextProvider;

  @Override
  public final File get() {
    final Context context = contextProvider.get();
    return new File(context.getCacheDir(), "devman_tmp_dna_data");
  }

  public TmpDnaDataFileProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
