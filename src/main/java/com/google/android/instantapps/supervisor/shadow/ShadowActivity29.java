package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity29 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 29 is the number shown in the onResume error.
   */
  public ShadowActivity29() {
    super(29);
  }
}
