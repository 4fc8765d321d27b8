package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity5 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 5 is the number shown in the onResume error.
   */
  public ShadowActivity5() {
    super(5);
  }
}
