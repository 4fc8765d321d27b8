package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity19 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 19 is the number shown in the onResume error.
   */
  public ShadowActivity19() {
    super(19);
  }
}
