/*
 * Supplies release-build implementations of the four debug interfaces. Each method returns a new
 * anonymous instance whose settings read as off and whose hooks and log calls return immediately.
 * Callers can use these objects without null checks on the objects themselves, though
 * getDebugConfig() returns null.
 */
package com.google.android.instantapps.supervisor.debug;

import android.content.Intent;

import com.google.android.instantapps.supervisor.async.ExecutionStep;

/**
 * The debug bindings of a release build: every debug setting is off (no cache skipping, no
 * loading delays, no crash redirection, no Breakpad, no config override, enforcement on), and the
 * hooks and the overlay do nothing.
 */
public class DebugModule {
  /**
   * A new object on each call; the instances keep no state, so two of them behave identically.
   */
  DebugPreferences debugPreferences() {
    return new DebugPreferences() {
      @Override
      public boolean isSkipAtomCache() {
        return false;
      }

      @Override
      public int getLoadingHardDelay() {
        // getSecondDeadlineMs() reads this and getFirstDeadlineMs() reads the soft delay, so both
        // loading deadlines come out as 0.
        return 0;
      }

      @Override
      public int getLoadingSoftDelay() {
        return 0;
      }

      @Override
      public boolean isRedirectCrash() {
        return false;
      }

      @Override
      public boolean isEnableBreakpad() {
        return false;
      }

      @Override
      public boolean isEnableUnwindTableDumping() {
        return false;
      }

      @Override
      public boolean isRegisterAnonymousMappings() {
        return false;
      }

      @Override
      public byte[] getDebugConfig() {
        // null, not an empty array, means "no override". getConfigOverride() forwards this, so its
        // callers see null too.
        return null;
      }

      @Override
      public boolean isSandboxEnforcerOverride() {
        // isEnforcementDisabled() forwards this value, so false keeps sandbox enforcement on.
        return false;
      }
    };
  }

  DebugHooks debugHooks() {
    return new DebugHooks() {
      @Override
      public ExecutionStep setupDebugFeatures(String packageName) {
        // Returns a step that does nothing, so callers can run the returned step without checking
        // for null.
        return () -> {};
      }

      @Override
      public void onProcessInitialized() {}

      @Override
      public void onLaunchStart(Intent intent) {}

      @Override
      public void onSettingsFragmentResult() {}

      @Override
      public void onUrlHandlerStop(Intent intent, boolean authorized) {}

      @Override
      public void onCrashRedirected(Intent intent) {}
    };
  }

  DebugOverlay debugOverlay() {
    return new DebugOverlay() {
      @Override
      public void logD(String tag, String debugMessageFormat, Object... debugMessageArgs) {}

      @Override
      public void logE(String tag, String debugMessageFormat, Object... debugMessageArgs) {}
    };
  }

  DebugFileDescriptorSetter debugFileDescriptorSetter() {
    // Overrides nothing, so its behaviour is whatever DebugFileDescriptorSetter itself provides.
    return new DebugFileDescriptorSetter() {};
  }
}
