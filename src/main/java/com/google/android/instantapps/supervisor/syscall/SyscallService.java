/*
 * Creates the native syscall server once, in the constructor, and keeps the handle it returns.
 * Every later native call takes that handle as its first argument. Construction arms crash dumping
 * first, then turns the whitelisted directories into absolute path strings and passes the hook
 * offsets as a raw descriptor. Package registration and parcel writing all go through the same
 * handle, and the server's binder reaches other processes when this object writes itself into a
 * parcel.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.NativeLibraryInitializer;
import unnamed.ParcelWriter;

/**
 * The supervisor side of libsyscall: the native server that the isolated processes' system calls
 * reach. It is created in native code over the app's root directory and the GMS directories the
 * instant apps may read; instant-app packages are registered with it by uid. Its binder is handed
 * to each isolated process through {@link #asParcelableBinder()}.
 */
public class SyscallService extends NativeLibraryInitializer implements ParcelWriter {

  /**
   * The opaque value returned by createNative. It is final and set only in the constructor, so
   * every call goes to the same native server.
   */
  public final long nativeHandle;

  public SyscallService(File rootDirectory, List<File> gmsWhitelistedDirs,
      LibraryLoader libraryLoader, Minidumps minidumps, Breakpad breakpad,
      HookOffsets hookOffsets) {
    super(libraryLoader);
    // Native crashes of the server go to a fresh minidump, when dumps are enabled.
    ParcelFileDescriptor dump = minidumps.getFreshFileDescriptor();
    // With no descriptor, no crash handler is installed and construction goes on without one.
    if (dump != null) {
      breakpad.installFromDescriptor(dump);
    }
    // Paths are copied in list order into an array of the same size, so an empty list gives an
    // empty array.
    String[] whitelistedDirs = new String[gmsWhitelistedDirs.size()];
    for (int i = 0; i < whitelistedDirs.length; i++) {
      whitelistedDirs[i] = gmsWhitelistedDirs.get(i).getAbsolutePath();
    }
    ParcelFileDescriptor offsets = hookOffsets.getFileDescriptorForIsolatedProcess();
    // The integer descriptor is passed, or -1 when there are no offsets. Crash dumping is already
    // set up at this point, so a crash inside createNative can be dumped.
    this.nativeHandle = createNative(rootDirectory.getAbsolutePath(), whitelistedDirs,
        offsets != null ? offsets.getFd() : -1);
    // The descriptor is closed only after createNative has returned, so the number stays valid
    // while native code uses it. An IOException from close is ignored.
    if (offsets != null) {
      try {
        offsets.close();
      } catch (IOException e) {
        // The native side has read the offsets by now.
      }
    }
  }

  private native long createNative(String rootDirectory, String[] whitelistedDirs,
      int hookOffsetsFd);

  public native boolean registerInstantAppPackageNative(long handle, int uid, String packageName);

  public native boolean unregisterInstantAppPackageNative(long handle, int uid, String packageName);

  private native void writeBinderToParcelNative(long handle, Parcel parcel);

  /** The native server's state, for dumpsys. */
  public native String dumpNative();

  /**
   * Supplies the stored handle and returns the native result unchanged. The unregister call
   * follows the same pattern.
   */
  public final boolean registerInstantAppPackage(int uid, String packageName) {
    return registerInstantAppPackageNative(nativeHandle, uid, packageName);
  }

  public final boolean unregisterInstantAppPackage(int uid, String packageName) {
    return unregisterInstantAppPackageNative(nativeHandle, uid, packageName);
  }

  /** Writes the server's binder. */
  @Override
  public final void writeToParcel(Parcel parcel) {
    writeBinderToParcelNative(nativeHandle, parcel);
  }

  public final ParcelableBinder asParcelableBinder() {
    // Wraps this object as a ParcelWriter, and writeToParcel is what puts the server's binder into
    // a parcel.
    return new ParcelableBinder(this);
  }
}
