/*
 * Declares the Binder interface through which the supervisor drives a child process: loading atom
 * APK paths, reading its uid and pid, handing it a log descriptor, fetching window and
 * window-buffer containers by native window id, and preparing and setting it up with application
 * info. Stub is the server-side base class for implementing these calls. Of all the methods, only
 * the uid, pid and window getters declare RemoteException.
 */
package com.google.android.instantapps.supervisor.connect;

import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.event.IEventReceiver;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;

import java.util.Map;

import unnamed.ChildProcessConnectionStub;

public interface IChildProcessConnection extends IInterface {
    public abstract void loadAtomPaths(String[] apkSplitPaths, String[] vectorAtomPaths);

    public abstract int getUid()
            throws RemoteException;

    public abstract int getPid() throws RemoteException;

    public abstract void setLogFd(ParcelFileDescriptor parcelFileDescriptor);

    public abstract WindowContainer getWindow(long windowNativeId)
            throws RemoteException;

    public abstract WindowBufferContainer getWindowBuffer(
            long windowNativeId)
            throws RemoteException;

    /**
     * All isolation setup travels in one call: binder, seccomp config, GPU proxy parameters,
     * logging config, app metadata, two file descriptors, an event sender, the service blocklist
     * and debug preferences.
     */
    public abstract void prepareIsolatedProcess(
            IBinder indexedBinder,
            ParcelableBinder seccompConfig,
            GpuProxyParams gpuProxyParams,
            LoggingConfig loggingConfig,
            Map instantAppMetadata,
            ParcelFileDescriptor logFd,
            ParcelFileDescriptor unparceledCrashFilterDataFd,
            IEventReceiver eventSender,
            ServiceBlocker serviceBlocker,
            ParcelableDebugPreferences debugPreferences);

    public abstract void setupWithApplicationInfo(
            ApplicationInfo applicationInfo,
            String atomPackageName,
            boolean verboseAssertions,
            int clientUid);

    /** The server side under its AIDL name: {@link ChildProcessConnectionStub}. */
    public abstract static class Stub extends ChildProcessConnectionStub {}
}
