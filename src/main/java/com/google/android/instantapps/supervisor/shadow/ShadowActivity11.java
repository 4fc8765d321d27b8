package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity11 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 11 is the number shown in the onResume error.
   */
  public ShadowActivity11() {
    super(11);
  }
}
