package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity18 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 18 is the number shown in the onResume error.
   */
  public ShadowActivity18() {
    super(18);
  }
}
