package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity13 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 13 is the number shown in the onResume error.
   */
  public ShadowActivity13() {
    super(13);
  }
}
