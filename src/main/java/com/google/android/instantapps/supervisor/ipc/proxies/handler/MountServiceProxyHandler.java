/*
 * Rewrites storage volume replies so the calling app sees its own external files directory as its
 * storage. The calling process is found from the binder caller uid, and its directory comes from
 * AppDirectories using the process name. Both volume-list overloads forward their arguments
 * unchanged and then pass the reply through one shared rewrite. getVolumeState reports mounted for
 * paths under that directory without asking the real service, and forwards all other paths.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.Context;
import android.os.Binder;
import android.os.Environment;
import android.os.RemoteException;
import android.os.storage.StorageVolume;

import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import java.io.File;

import unnamed.AppDirectories;
import unnamed.Inject;

public class MountServiceProxyHandler {

  private final ReflectionUtils reflectionUtils;
  private final Context context;
  private final ProcessRecordManager processRecordManager;

  /* Keeps only the first volume and points it at the calling app's external files directory,
     marked as emulated. Returns no volumes if the calling process is unknown.
  */
  private StorageVolume[] transformVolumeDirectory(StorageVolume[] volumes) {

    // An empty array is returned unchanged, before any process lookup is done.
    if (volumes.length == 0) {
      return volumes;
    }
    // Only index 0 is kept; for example, a reply with three volumes comes back as one.
    StorageVolume volume = volumes[0];
    ProcessRecord callingProcess = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (callingProcess == null) {
      // An unknown caller gets no volumes at all rather than the real ones.
      return new StorageVolume[0];
    }

    File appExternalFilesDir =
        AppDirectories.getExternalFile(context, callingProcess.getProcessName());

    // The volume object from the proxied reply is changed in place through reflection on its
    // private fields.
    ReflectionUtils.setFieldValue(volume.getClass(), "mPath", volume, appExternalFilesDir);
    ReflectionUtils.setFieldValue(volume.getClass(), "mEmulated", volume, true);
    return new StorageVolume[] { volume };
  }

  @Inject
  public MountServiceProxyHandler(
      ReflectionUtils reflectionUtils,
      Context context,
      ProcessRecordManager processRecordManager) {
    this.reflectionUtils = reflectionUtils;
    this.context = context;
    this.processRecordManager = processRecordManager;
  }

  public StorageVolume[] getVolumeList(ProxyHandler proxyHandler) throws RemoteException {
    StorageVolume[] volumes = (StorageVolume[]) proxyHandler.invokeMethod();
    return transformVolumeDirectory(volumes);
  }

  public StorageVolume[] getVolumeList(ProxyHandler proxyHandler, int uid, String packageName,
      int flags) throws RemoteException {
    StorageVolume[] volumes =
        (StorageVolume[]) proxyHandler.invokeMethod(uid, packageName, flags);
    return transformVolumeDirectory(volumes);
  }

  public String getVolumeState(ProxyHandler proxyHandler, String path) throws RemoteException {
    ProcessRecord callingProcess = processRecordManager.getRecordByPid(Binder.getCallingUid());
    // Example: if the app directory is /x/files, then /x/files/a returns mounted directly.
    if (callingProcess != null && path != null
        && path.startsWith(AppDirectories.getExternalFile(context,
            callingProcess.getProcessName()).getAbsolutePath())) {
      return Environment.MEDIA_MOUNTED;
    }
    // Unknown callers, null paths and other paths get the real service's answer.
    return (String) proxyHandler.invokeMethod(path);
  }
}
