package com.google.android.instantapps.supervisor.crash;

/**
 * The component used to run InstantAppCrashActivity
 */
public interface CrashComponent {

  /**
   * Builder for CrashComponent.
   */
  interface Builder {
    CrashComponent build();
  }

  /**
   * Each inject method fills the injectable fields of an instance that was created outside this
   * component.
   */
  void inject(InstantAppCrashActivity instantAppCrashActivity);

  void inject(CrashNotificationReceiver crashNotificationReceiver);

}
