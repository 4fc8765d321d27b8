package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity2 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 2 is the number shown in the onResume error.
   */
  public ShadowActivity2() {
    super(2);
  }
}
