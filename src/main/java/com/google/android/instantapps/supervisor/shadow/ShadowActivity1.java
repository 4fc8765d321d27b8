package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity1 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 1 is the number shown in the onResume error.
   */
  public ShadowActivity1() {
    super(1);
  }
}
