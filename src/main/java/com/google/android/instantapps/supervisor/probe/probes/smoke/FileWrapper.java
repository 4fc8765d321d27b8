package com.google.android.instantapps.supervisor.probe.probes.smoke;

import java.io.File;

import javax.inject.Inject;

/**
 * Wrapper around {@link File} to allow for dependency injection in unit tests.
 */
public class FileWrapper {

  @Inject
  public FileWrapper() {

  }

  /**
   * Delegates to File.exists; tests can override it to fake which files exist.
   */
  public boolean exists(File file) {
    return file.exists();
  }
}
