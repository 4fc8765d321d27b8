package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity17 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 17 is the number shown in the onResume error.
   */
  public ShadowActivity17() {
    super(17);
  }
}
