package com.google.android.instantapps.supervisor.debug;

import android.content.Intent;

import com.google.android.instantapps.supervisor.async.ExecutionStep;

/** Injectable Debug Hooks. */
public interface DebugHooks {

  /**
   * Creates a sequence of debug commands used for debugging the process.
   *
   * @return an {@link ExecutionStep} to be run.
   */
  ExecutionStep setupDebugFeatures(String packageName);

  /**
   * Callback that can be used to indicate that the process has finished initializing.
   */
  void onProcessInitialized();

  /**
   * Callback to allow debug hooks to capture the {@link Intent} that started a launch.
   *
   * @param intent the launch {@link Intent} that caused an Instant App process to start.
   */
  void onLaunchStart(Intent intent);

  /**
   * Callback to the settings that have been updated.
   */
  void onSettingsFragmentResult();

  /**
   * Callback to the UrlHandler activity that has been signalled to finish.
   *
   * @param intent The intent that launched the activity.
   * @param authorized Whether the launch was authorized.
   */
  void onUrlHandlerStop(Intent intent, boolean authorized);

  /**
   * Callback that will take over processing of a crash, before it is shown to the user.
   *
   * @param intent Intent that was going to be launched to display the crash.
   */
  void onCrashRedirected(Intent intent);
}
