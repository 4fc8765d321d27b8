package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity7 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 7 is the number shown in the onResume error.
   */
  public ShadowActivity7() {
    super(7);
  }
}
