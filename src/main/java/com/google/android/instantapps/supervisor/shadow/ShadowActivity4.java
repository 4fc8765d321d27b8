package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity4 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 4 is the number shown in the onResume error.
   */
  public ShadowActivity4() {
    super(4);
  }
}
