/*
 * Supplies a new SystemWrapper and a new FileWrapper on each call.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

public class SmokeTestModule {

  public SystemWrapper providesSystemWrapper() {
    return new SystemWrapper();
  }

  public FileWrapper providesFileWrapper() {
    return new FileWrapper();
  }
}
