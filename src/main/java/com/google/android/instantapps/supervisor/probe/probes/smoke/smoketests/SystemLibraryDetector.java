/*
 * Checks whether library files named in a task's arguments are present. Each name is joined to
 * each directory from java.library.path and tested through FileWrapper, and each file found
 * becomes one log line. The property read and the file checks both go through injected wrappers,
 * so either can be replaced.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.probe.probes.smoke.FileWrapper;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTest;
import com.google.android.instantapps.supervisor.probe.probes.smoke.SystemWrapper;
import com.google.android.wh.proto.nano.TaskArgument;
import com.google.android.wh.proto.nano.TaskResult;
import com.google.android.wh.proto.nano.TaskSpecification;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Smoke test that fails if any of the system libraries named in the task specification's
 * arguments exists in one of the directories listed in java.library.path (defaulting to
 * /vendor/lib and /system/lib). The paths of the libraries found are returned in the result log.
 */
public class SystemLibraryDetector implements SmokeTest {
  private static final Logger logger = new Logger("SystemLibraryDetector");

  private final SystemWrapper systemWrapper;
  private final FileWrapper fileWrapper;

  @Inject
  public SystemLibraryDetector(SystemWrapper systemWrapper, FileWrapper fileWrapper) {
    this.systemWrapper = systemWrapper;
    this.fileWrapper = fileWrapper;
  }

  @Override
  public TaskResult runSmokeTest(TaskSpecification spec) {
    TaskResult result = new TaskResult();

    List<String> forbiddenLibraries = getForbiddenLibraryFiles(spec);

    // No arguments and no matches both end here with code 1 and no log set. Any match gives code
    // 2.
    if (forbiddenLibraries.isEmpty()) {
      result.resultCode = 1;
    } else {
      result.resultCode = 2;
      result.log = forbiddenLibraries.toArray(new String[forbiddenLibraries.size()]);
    }

    return result;
  }

  private List<String> getForbiddenSystemLibraries(TaskSpecification spec) {
    List<String> libraries = new ArrayList<>();
    // A null argument array yields an empty list, so the test passes with code 1.
    if (spec.arg != null) {
      for (TaskArgument arg : spec.arg) {
        libraries.add(arg.stringValue);
      }
    }
    return libraries;
  }

  private List<String> getJavaLibraryPaths() {
    // If the property is missing, the default "/vendor/lib:/system/lib" splits into the two
    // directories "/vendor/lib" and "/system/lib".
    String libraryPaths = systemWrapper.getProperty("java.library.path", "/vendor/lib:/system/lib");
    return Arrays.asList(libraryPaths.split(":"));
  }

  private List<String> getForbiddenLibraryFiles(TaskSpecification spec) {
    List<String> foundLibraries = new ArrayList<>();
    List<String> libraryPaths = getJavaLibraryPaths();
    List<String> forbiddenLibraries = getForbiddenSystemLibraries(spec);

    // With names libfoo.so and libbar.so and the default path, four files are checked. If only
    // /system/lib/libfoo.so exists, the result holds just that path. Hits are ordered by library
    // first, then by directory.
    for (String forbiddenLibrary : forbiddenLibraries) {
      for (String libraryPath : libraryPaths) {
        File libraryFile = new File(libraryPath, forbiddenLibrary);
        try {
          if (fileWrapper.exists(libraryFile)) {
            foundLibraries.add(libraryFile.toString());
          }
        } catch (SecurityException se) {
          logger.e(se, "Could not test existence of %s", libraryFile);
        }
      }
    }

    return foundLibraries;
  }
}
