/*
 * Loads the native client library through its base class. Static native setters wire the isolated
 * process to its service manager and syscall binders, its event client, its hooks and GPU
 * proxying. These static calls act on process-wide native state and hold no reference to an
 * instance. The per-app settings go through NativeClient, which shares the Breakpad given to the
 * constructor, so native logging and crash reports name the same package.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.supervisor.event.EventReceiverClient;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

/**
 * The isolated process's side of the syscall service: the hooks of the native library, the
 * binders they forward to, and the per-app settings of the native client.
 */
public class SyscallServiceClient extends NativeLibraryInitializer {
  public final NativeClient nativeClient;
  /**
   * The constructor does not set this field, so it stays null until something assigns it.
   */
  public EventReceiverClient eventReceiverClient;

  @Inject
  public SyscallServiceClient(LibraryLoader libraryLoader, Breakpad breakpad) {
    super(libraryLoader);
    // The nested client keeps the same Breakpad instance that this constructor received.
    this.nativeClient = new NativeClient(breakpad);
  }

  public static native void setServiceManagerBinder(IBinder binder);

  public static native void setSyscallBinder(IBinder binder);

  public static native void setEventReceiverClient(EventReceiverClient eventReceiverClient);

  /** Installs the hooks; hookOffsetsFd is -1 when no hook offsets are given. */
  public static native void installSyscallHooks(int hookOffsetsFd);

  public static native void setGpuProxyingEnabled(boolean enabled);

  public native String dumpNative();

  /** Settings of the native client for the app this process runs. */
  public static final class NativeClient {
    private final Breakpad breakpad;

    NativeClient(Breakpad breakpad) {
      this.breakpad = breakpad;
    }

    /** Passes only the raw fd; the caller keeps the descriptor open. */
    public void setDebugOutputFd(ParcelFileDescriptor fd) {
      setDebugOutputFdNative(fd.getFd());
    }

    /** Also names the app in native crash reports. */
    public void setPackageName(String packageName) {
      setPackageNameNative(packageName);
      // The package name goes to the native client first and then to Breakpad, so both of them
      // name the same app.
      breakpad.setPackageName(packageName);
    }

    private static native void setDebugOutputFdNative(int fd);

    private static native void setPackageNameNative(String packageName);
  }
}
