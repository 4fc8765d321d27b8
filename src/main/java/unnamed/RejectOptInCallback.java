/*
 * Handles the Status of the reject request sent by AccountSettingsFragment.rejectOptIn. On success
 * it marks the fragment opted out and then wipes local instant-app data through CleanupComponents.
 * That covers several app directories, a task removal for each key in the remover's preferences,
 * those preferences, the running-apps state held by the API and the state directory. On failure it
 * only logs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.common.api.Status;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import java.io.File;

public final class RejectOptInCallback implements ResultHandler {
   public final AccountSettingsFragment fragment;

   @Override
   public final void handle(Object result) {
      AccountSettingsFragment fragment = this.fragment;
      Status status = (Status)result;
      if(status.c()) {
         LoggingContext loggingContext = fragment.loggingContext;
         loggingContext.setFlag(210);
         // The switch and sections change to opted out before any deletion starts.
         fragment.setOptedIn(false);
         CleanupComponents cleanup = fragment.settingsHelper;
         AppRemover remover = cleanup.remover;
         File atomCacheDir = AppDirectories.getAtomCacheDir(remover.context);
         IoUtils.deleteTree(atomCacheDir);
         File hostedDir = AppDirectories.getHostedDir(remover.context);
         IoUtils.deleteTree(hostedDir);
         Context context = remover.context;
         String filesPath = context.getFilesDir().getAbsolutePath();
         File externalDir = AppDirectories.getExternalDir(filesPath);
         IoUtils.deleteTree(externalDir);
         File nativeLibDir = AppDirectories.getNativeLibDir(remover.context);
         IoUtils.deleteTree(nativeLibDir);
         File supervisorDir = AppDirectories.getSupervisorDir(remover.context);
         IoUtils.deleteTree(supervisorDir);
         // The device directory is deleted only on API level 24 and above.
         if(Build.VERSION.SDK_INT >= 24) {
            File deviceDir = new File(remover.context.getFilesDir(), "device");
            IoUtils.deleteTree(deviceDir);
         }

         SharedPreferences preferences = remover.preferences;
         // Each preference key is treated as a package name. Tasks are removed before the
         // preferences are cleared below, since clearing would empty this key set.
         for(String packageName : preferences.getAll().keySet()) {
            remover.removeAppTask(packageName);
         }

         // apply writes the cleared preferences to disk asynchronously.
         remover.preferences.edit().clear().apply();
         remover.gmsApiHelper.apiClient.getInstantAppsApi().clearRunningInstantAppsState(remover.gmsApiHelper.apiClient.client);
         File stateDir = cleanup.state.directory;
         IoUtils.deleteTree(stateDir);
      } else {
         // On failure the state and switch stay as they are; only a log entry is written.
         String message = String.valueOf(AccountSettingsFragment.getStatusMessage(status));
         // A capacity of 20 fits the fixed prefix "rejectOptIn failed: ", which has 20 characters,
         // plus the message length.
         StringBuilder builder = new StringBuilder(message.length() + 20);
         ErrorLogger.logError("MainSettingsFragment", builder.append("rejectOptIn failed: ").append(message).toString());
      }
   }

   public RejectOptInCallback(AccountSettingsFragment fragment) {
      this.fragment = fragment;
   }
}
