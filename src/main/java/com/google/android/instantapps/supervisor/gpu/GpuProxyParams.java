/*
 * Carries whether a process should proxy its GPU calls and, if so, the host's file descriptor,
 * channel name and GL implementation pointer, and moves these across a Parcel. The parcel form is
 * a flag byte followed by the three values only when proxying is on, and the Parcel constructor
 * reads exactly that layout back. dontProxy returns a shared empty instance, and proxyTo builds
 * one for a given descriptor.
 */
package com.google.android.instantapps.supervisor.gpu;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;
import java.util.Locale;

import unnamed.GpuProxyParamsCreator;

/**
 * Represents the parameters required to set up GPU proxying.
 */
public class GpuProxyParams implements Parcelable {

    // Essentially GpuProxyParams { shouldProxy=false, gpuHostFileDescriptor=null, channelName=null }
    public static final GpuProxyParams EMPTY = new GpuProxyParams(false, null, null, 0);

    public final boolean shouldProxy;

    /**
     * Null when not proxying; getGpuHostFd and toString report -1 in that case.
     */
    private final ParcelFileDescriptor gpuHostFileDescriptor;

    public final String channelName;

    public final long glPtr;

    public GpuProxyParams(boolean shouldProxy, ParcelFileDescriptor gpuHostFileDescriptor,
            String channelName, long pointer) {
        this.shouldProxy = shouldProxy;
        this.gpuHostFileDescriptor = gpuHostFileDescriptor;
        this.channelName = channelName;
        glPtr = pointer;
    }

    public GpuProxyParams(Parcel source) {
        // Any byte other than 1 counts as not proxying.
        shouldProxy = source.readByte() == 1;
        if (shouldProxy) {
            // Read in the same order writeToParcel writes them, so changing one side requires
            // changing the other.
            gpuHostFileDescriptor = source.readFileDescriptor();
            channelName = source.readString();
            glPtr = source.readLong();
        } else {
            gpuHostFileDescriptor = null;
            channelName = null;
            glPtr = 0;
        }
    }

    /** Params that turn proxying off. */
    public static GpuProxyParams dontProxy() {
        // The same shared instance is returned on each call.
        return EMPTY;
    }

    /** Params that proxy to the host behind the given descriptor, which is duplicated here. */
    public static GpuProxyParams proxyTo(int gpuHostFd, String channelName, long glImplPointer)
            throws IOException {
        return new GpuProxyParams(true, ParcelFileDescriptor.fromFd(gpuHostFd), channelName,
                glImplPointer);
    }

    /**
     * Returns the flag only; no setup happens here.
     */
    public final boolean setUpProxying() {
        return shouldProxy;
    }

    public final long getGlImplPointer() {
        return glPtr;
    }

    public final String getChannelName() {
        return channelName;
    }

    public final int getGpuHostFd() {
        if (gpuHostFileDescriptor == null) {
            return -1;
        }
        return gpuHostFileDescriptor.getFd();
    }

    @Override
    public final String toString() {
        return String.format(Locale.US,
                "GpuProxyParams { shouldProxy=%s, gpuHostFd=%d, channelName=%s, glPtr=%d }",
                shouldProxy, gpuHostFileDescriptor == null ? -1 : gpuHostFileDescriptor.getFd(),
                channelName, glPtr);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // 1 marks proxying. When it is 0, nothing else is written and the reader leaves the other
        // fields null or 0.
        dest.writeByte((byte) (shouldProxy ? 1 : 0));
        if (shouldProxy) {
            dest.writeFileDescriptor(gpuHostFileDescriptor.getFileDescriptor());
            dest.writeString(channelName);
            dest.writeLong(glPtr);
        }
    }

    public static final Parcelable.Creator<GpuProxyParams> CREATOR =
            new GpuProxyParamsCreator();
}
