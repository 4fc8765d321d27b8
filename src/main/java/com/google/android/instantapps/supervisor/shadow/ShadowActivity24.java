package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity24 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 24 is the number shown in the onResume error.
   */
  public ShadowActivity24() {
    super(24);
  }
}
