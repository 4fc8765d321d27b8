package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity23 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 23 is the number shown in the onResume error.
   */
  public ShadowActivity23() {
    super(23);
  }
}
