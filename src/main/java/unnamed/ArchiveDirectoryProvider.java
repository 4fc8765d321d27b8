/*
 * Picks the directory for archives. It does this as a provider that reads two flags and two
 * directory providers on every get call, then hands them to a static resolver. A non-empty
 * override path wins outright. Otherwise a true boolean flag selects the fallback directory, and
 * in every other case the default directory is returned.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.File;

import javax.inject.Provider;

public final class ArchiveDirectoryProvider implements Provider < File > {
  private final Provider < SafePhenotypeFlag > overridePathFlag;
  private final Provider < SafePhenotypeFlag > useExternalFlag;
  private final Provider < File > defaultDirProvider;
  private final Provider < File > fallbackDirProvider;

  public static File resolveDirectory(SafePhenotypeFlag overridePathFlag, SafePhenotypeFlag useExternalFlag, File defaultDir, File fallbackDir) {
    // Checks run in a fixed order: override path, then boolean flag, then default. Example: an
    // override of "" with the flag true gives fallbackDir, while an override of "/x" gives new
    // File("/x") whatever the flag holds. The override flag is read twice, once to test for
    // emptiness and once to build the path.
    if (!((String) overridePathFlag.get()).isEmpty()) {
      return new File((String) overridePathFlag.get());
    }
    if (((Boolean) useExternalFlag.get()).booleanValue()) {
      return fallbackDir;
    }
    return defaultDir;
  }

  public static ArchiveDirectoryProvider create(Provider < SafePhenotypeFlag > overridePathFlag, Provider < SafePhenotypeFlag > useExternalFlag, Provider < File > defaultDirProvider, Provider < File > fallbackDirProvider) {
    return new ArchiveDirectoryProvider(overridePathFlag, useExternalFlag, defaultDirProvider, fallbackDirProvider);
  }

  @Override
  public final File get() {
    // The two directory providers are cast to DnaDataCacheDirProvider and DnaDataFilesDirProvider,
    // so any other Provider type fails here with ClassCastException. All four providers are
    // queried on every call, even when the override makes both directories irrelevant.
    return resolveDirectory((SafePhenotypeFlag) this.overridePathFlag.get(), (SafePhenotypeFlag) this.useExternalFlag.get(), (File) ((DnaDataCacheDirProvider) this.defaultDirProvider).get(), (File) ((DnaDataFilesDirProvider) this.fallbackDirProvider).get());
  }

  public ArchiveDirectoryProvider(Provider < SafePhenotypeFlag > overridePathFlag, Provider < SafePhenotypeFlag > useExternalFlag, Provider < File > defaultDirProvider, Provider < File > fallbackDirProvider) {
    this.overridePathFlag = overridePathFlag;
    this.useExternalFlag = useExternalFlag;
    this.defaultDirProvider = defaultDirProvider;
    this.fallbackDirProvider = fallbackDirProvider;
  }
}
