package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity25 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 25 is the number shown in the onResume error.
   */
  public ShadowActivity25() {
    super(25);
  }
}
