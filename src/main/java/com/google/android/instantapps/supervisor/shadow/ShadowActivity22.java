package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity22 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 22 is the number shown in the onResume error.
   */
  public ShadowActivity22() {
    super(22);
  }
}
