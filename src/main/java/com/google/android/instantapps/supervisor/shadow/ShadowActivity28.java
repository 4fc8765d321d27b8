package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity28 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 28 is the number shown in the onResume error.
   */
  public ShadowActivity28() {
    super(28);
  }
}
