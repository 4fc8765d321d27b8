package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity30 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 30 is the number shown in the onResume error.
   */
  public ShadowActivity30() {
    super(30);
  }
}
