/*
 * Smoke-test probe that looks for named libraries on the JVM's library search path. Every name
 * from the spec's events is tried in every directory of java.library.path, and each file that
 * exists is collected. No match gives error code 1. Any match gives error code 2, with the found
 * paths as details.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SystemLibraryDetector implements SmokeTestProbe {
  private static final Logger logger = new Logger("SystemLibraryDetector");

  @Override
  public final ProbeResult runProbe(ProbeSpec probeSpec) {
    ArrayList<String> detectedPaths = new ArrayList<>();
    // Falls back to two system directories when the property is unset. The value is split on
    // colons, so "/vendor/lib:/system/lib" yields two directories.
    List<String> systemPaths = Arrays.asList(System.getProperty("java.library.path", "/vendor/lib:/system/lib").split(":"));
    ArrayList<String> libraryNames = new ArrayList<>();
    // Each event is cast to LanguageProto and its name is used as a library file name. An event of
    // another type throws ClassCastException.
    for (Object language : probeSpec.events) {
      libraryNames.add(((LanguageProto) language).name);
    }

    for (String libraryName : libraryNames) {
      for (String systemPath : systemPaths) {
        // With two names and two directories, four candidate files are checked, grouped by name.
        File potentialLibraryFile = new File(systemPath, libraryName);
        try {
          if (potentialLibraryFile.exists()) {
            detectedPaths.add(potentialLibraryFile.toString());
          }
        } catch (SecurityException securityException) {
          // A candidate whose existence cannot be checked is logged and skipped, and the search
          // continues.
          logger.error(securityException, "Could not test existence of %s", potentialLibraryFile);
        }
      }
    }

    if (detectedPaths.isEmpty()) {
      MessageBuilder builder = ProbeResult.DEFAULT_INSTANCE.createBuilder();
      if (builder.isBuilt) {
        builder.copyOnWriteInternal();
        builder.isBuilt = false;
      }

      ProbeResult result = (ProbeResult)builder.instance;
      result.errorCode = 1;
      result.sessionId |= 2;

      ProbeResult probeResult2 = (ProbeResult)builder.build();
      return probeResult2;
    }

    ProbeResult.Builder builder = ProbeResult.DEFAULT_INSTANCE.createBuilder();
    if (builder.isBuilt) {
      builder.copyOnWriteInternal();
      builder.isBuilt = false;
    }
    ProbeResult result = (ProbeResult)builder.instance;
    result.errorCode = 2;
    result.sessionId |= 2;

    // Paths are added in the order they were found. A library present in several directories
    // appears once for each directory.
    builder.addAllDetails(detectedPaths);

    ProbeResult probeResult3 = (ProbeResult)builder.build();
    return probeResult3;
  }

  @Injected
  public SystemLibraryDetector() {
  }
}
