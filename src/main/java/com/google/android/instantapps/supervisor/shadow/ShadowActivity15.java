package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity15 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 15 is the number shown in the onResume error.
   */
  public ShadowActivity15() {
    super(15);
  }
}
