package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity20 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 20 is the number shown in the onResume error.
   */
  public ShadowActivity20() {
    super(20);
  }
}
