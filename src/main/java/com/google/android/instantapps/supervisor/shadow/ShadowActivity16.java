package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity16 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 16 is the number shown in the onResume error.
   */
  public ShadowActivity16() {
    super(16);
  }
}
