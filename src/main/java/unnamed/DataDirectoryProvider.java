/*
 * Supplies the dna_data subdirectory of the app's external files directory, resolving the Context
 * and directory again on every get call.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class DataDirectoryProvider implements Provider < File > {
  private final Provider < Context > contextProvider;

  @Override
  public final File get() {
    // If getExternalFilesDir returns null, File(File, String) treats the parent as absent and the
    // result is the relative path dna_data.
    return new File(((Context) this.contextProvider.get()).getExternalFilesDir(null), "dna_data");
  }

  public DataDirectoryProvider(Provider < Context > contextProvider) {
    this.contextProvider = contextProvider;
  }
}
