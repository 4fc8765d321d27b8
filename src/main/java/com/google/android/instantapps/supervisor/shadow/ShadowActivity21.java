package com.google.android.instantapps.supervisor.shadow;

/**
 * This is a shim for ShadowActivity.
 */
public class ShadowActivity21 extends ShadowActivity {

  /**
   * Public no-arg constructor for Android; 21 is the number shown in the onResume error.
   */
  public ShadowActivity21() {
    super(21);
  }
}
