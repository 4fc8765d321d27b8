/*
 * Supplies the "dna_data" location inside the app's persistent files directory rather than the
 * cache directory. get() resolves the Context each time and delegates to the static helper.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

/** Dagger supplier class for a dna data files directory. */
public final class DnaDataFilesDirProvider implements Provider<File> {
  private final Provider<Context> contextProvider;

  public DnaDataFilesDirProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Only builds the File path; the directory is not created here.
   */
  public static File dnaDataFile(Context context) {
    return new File(context.getFilesDir(), "dna_data");
  }

  public static DnaDataFilesDirProvider create(Provider<Context> contextProvider) {
    return new DnaDataFilesDirProvider(contextProvider);
  }

  @Override
  public final File get() {
    Context context = contextProvider.get();
    return dnaDataFile(context);
  }
}
