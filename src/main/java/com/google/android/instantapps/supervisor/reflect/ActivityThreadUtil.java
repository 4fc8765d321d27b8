/*
 * Reaches the hidden android.app.ActivityThread by reflection. getCurrentApplicationThread first
 * fetches the current ActivityThread through its static currentActivityThread(), then reads that
 * object's mAppThread field. A null result at either step throws NullPointerException.
 */
package com.google.android.instantapps.supervisor.reflect;

import android.os.Binder;

import java.util.Objects;

import unnamed.Inject;

/** Utility class for reflection operations on {@code android.app.ActivityThread} */
public class ActivityThreadUtil {

  public final ReflectionUtils reflectionUtils;

  /**
   * @return android.app.ActivityThread.currentActivityThread()
   */
  public final Object getCurrentActivityThread() {
    return Objects.requireNonNull(
        ReflectionUtils.invokeMethodByClassName(
            "android.app.ActivityThread", null, "currentActivityThread"));
  }

  /**
   * @return the ApplicationThread binder (mAppThread) of the current ActivityThread
   */
  public final Binder getCurrentApplicationThread() {
    // A ClassCastException follows if mAppThread holds something that is not a Binder.
    return (Binder) Objects.requireNonNull(
        ReflectionUtils.getFieldValueByClassName(
            "android.app.ActivityThread", "mAppThread", getCurrentActivityThread()));
  }

  @Inject
  public ActivityThreadUtil(ReflectionUtils reflectionUtils) {
    this.reflectionUtils = Objects.requireNonNull(reflectionUtils);
  }
}
