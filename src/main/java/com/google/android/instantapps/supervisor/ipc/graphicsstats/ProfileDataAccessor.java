package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.os.Build;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import unnamed.NativeLibraryInitializer;

/**
 * Reads frame statistics from a binary profile data buffer through native methods.
 */
public class ProfileDataAccessor extends NativeLibraryInitializer {
    public static final int BUCKET_MIN_THRESHOLD;
    public static final int SLOW_FRAME_BUCKET_START_MS = 150;
    public static final int SLOW_FRAME_BUCKET_INTERVAL_MS = 50;
    public static final int BUCKET2MS_INTERVALS = 32;
    public static final int BUCKET4MS_INTERVALS = 48;

    static {
        // The first frame-count bucket starts at 5 ms above API 23 and at 7 ms on 23 and below.
        BUCKET_MIN_THRESHOLD = (Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? 5 : 7);
    }

    public ProfileDataAccessor(LibraryLoader loader) {
        super(loader);
    }

    /**
     * Convenience method to figure out the frame time for a frame that falls into the
     * frame count histogram bucket with index {@code i}.
     */
    public static int frameTimeForFrameCountIndex(int i) {
        int v = i + BUCKET_MIN_THRESHOLD;
        if (v > BUCKET2MS_INTERVALS) {
            v += v - BUCKET2MS_INTERVALS;
        }
        if (v > BUCKET4MS_INTERVALS) {
            v += v - (BUCKET4MS_INTERVALS - 1);
        }
        return v;
    }

    /**
     * Convenience method to figure out the frame time for a frame that falls into the
     * slow frame histogram bucket with index {@code i}.
     */
    public static int frameTimeForSlowFrameCountIndex(int i) {
        // Buckets are 50 ms wide from 150 ms: i=0 gives 150 and i=1 gives 200.
        return i * SLOW_FRAME_BUCKET_INTERVAL_MS + SLOW_FRAME_BUCKET_START_MS;
    }

    public native long getBufferCreationNsNative(byte[] buf);

    public native long[] getFrameCountsNative(byte[] buf);

    public native long[] getSlowFrameCountsNative(byte[] buf);

    public native long[] getJankTypeCountsNative(byte[] buf);

    public native long getTotalFrameNative(byte[] buf);

    public native long getJankyFrameNative(byte[] buf);
}
