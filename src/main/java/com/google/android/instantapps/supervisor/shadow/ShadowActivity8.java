package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity8 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 8 is the number shown in the onResume error.
   */
  public ShadowActivity8() {
    super(8);
  }
}
