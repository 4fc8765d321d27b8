package com.google.android.instantapps.supervisor.debug;

public interface DebugComponent {

  /**
   * Builder for creating custom debug Components.
   */
  interface Builder {
    /**
     * Assembles the DebugComponent from whatever this builder was given.
     */
    DebugComponent build();
  }
}
