package com.google.android.instantapps.supervisor.probe.probes.smoke;

import javax.inject.Inject;

/**
 * Wrapper around {@link System} to allow for dependency injection in unit tests.
 */
public class SystemWrapper {

  @Inject
  public SystemWrapper() {
  }

  /**
   * Returns defaultValue when the property is unset; tests can override this to supply library
   * paths.
   */
  public String getProperty(String property, String defaultValue) {
    return System.getProperty(property, defaultValue);
  }
}
