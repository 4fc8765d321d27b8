package com.google.android.instantapps.common.init;

/** Component that provides the ProcessInitializer. */
public interface ProcessInitializerComponent {
  /**
   * initializeOnce calls this once per process, under its class lock.
   */
  ProcessInitializer processInitializer();

  /** Builder for ProcessInitializerComponent. */
  interface Builder {
    ProcessInitializerComponent build();
  }
}
