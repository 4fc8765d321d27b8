package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Completes resultFuture with the service's result or with failure text. SettableFuture keeps only
 * its first value, so a later disconnect cannot overwrite a result.
 */
final class LinkerServiceConnection implements ServiceConnection {
  final SettableFuture resultFuture;
  final LinkerPatchingProbe probe;
  final String libraryDir;
  final CrashFile crashFile;

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder binder){
    PatchingSmoketest patchingSmoketestProxy = null;
    try {
      // A binder from the same process returns its local object. Otherwise a proxy marshals each
      // call.
      if (binder == null) {
        patchingSmoketestProxy = null;
      } else {
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching.PatchingSmoketestInterface");
        if (queryLocalInterface instanceof PatchingSmoketest) {
          patchingSmoketestProxy = (PatchingSmoketest)queryLocalInterface;
        } else {
          patchingSmoketestProxy = new PatchingSmoketestProxy(binder);
        }
      }
      // The library is copied into the files directory unless that is already its path. The old
      // copy is deleted first so the copy starts from nothing.
      File file = new File(this.libraryDir, "liblinker_probe.so");
      File file2 = new File(this.probe.context.getFilesDir(), "liblinker_probe.so");
      if (!file.getAbsolutePath().equals(file2.getAbsolutePath())) {
        FileUtils.deleteExisting(file2);
        FileUtils.copyToFile(new FileInputStream(file), file2);
      }

      ParcelFileDescriptor open = ParcelFileDescriptor.open(file2, 268435456);

      SettableFuture settableFuture = this.resultFuture;
      PatchingSmoketest patchingSmoketest = patchingSmoketestProxy;
      String libraryDir = this.libraryDir;
      String absolutePath = file2.getAbsolutePath();

      CrashFile crashFile = this.crashFile;

      ParcelFileDescriptor pfd = crashFile.descriptor;

      // The crash descriptor is opened once and kept on crashFile so CrashFile.close releases it.
      // If opening fails, null is sent and the stub installs its handler with -1.
      if (pfd == null) {
        try {
          pfd = ParcelFileDescriptor.open(crashFile.crashFile, 671088640);
          crashFile.descriptor = pfd;
        } catch (IOException e) {
          LinkerPatchingProbe.logger.error(e, "Cannot open %s.", crashFile.crashFile);
          pfd = null;
        }
      }

      settableFuture.set(patchingSmoketest.patchLibrary(open, libraryDir, absolutePath, pfd));
    }
    catch (Exception exception2) {
      Exception exception = exception2;
      LinkerPatchingProbe.logger.error(exception, "Encountered exception.");
      String readCrash = this.crashFile.readCrash();
      if (readCrash == null || readCrash.isEmpty()) {
        String exception3 = exception.toString();
        String[] strArr = new String[1];
        strArr[0] = exception3;
        this.resultFuture.set(strArr);
        return;
      }
      String[] strArr2 = new String[2];
      strArr2[0] = "native crash";
      strArr2[1] = readCrash;
      this.resultFuture.set(strArr2);
    }
  }

  /**
   * A dead service process also checks the crash file first, so a native crash is reported in
   * place of the generic message.
   */
  @Override
  public final void onServiceDisconnected(ComponentName componentName){
    Logger logger = LinkerPatchingProbe.logger;
    logger.warn("IsolatedLinkerPatchingService disconnected unexpectedly.");
    String readCrash = this.crashFile.readCrash();
    if (readCrash == null || readCrash.isEmpty()) {
      this.resultFuture.set(new String[]{"disconnected unexpectedly"});
      return;
    }

    SettableFuture settableFuture = this.resultFuture;
    String[] strArr2 = new String[2];
    strArr2[0] = "native crash";
    strArr2[1] = readCrash;
    settableFuture.set(strArr2);
  }

  public LinkerServiceConnection(LinkerPatchingProbe linkerPatchingProbe, String str, SettableFuture settableFuture, CrashFile crashFile) {
    this.probe = linkerPatchingProbe;
    this.libraryDir = str;
    this.resultFuture = settableFuture;
    this.crashFile = crashFile;
  }
}
