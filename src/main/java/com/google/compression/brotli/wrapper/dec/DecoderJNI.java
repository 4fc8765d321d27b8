/*
 * Declares static native methods whose bodies live in a native library. Every call passes the same
 * long-array context, and create and pull return ByteBuffers.
 */
package com.google.compression.brotli.wrapper.dec;

import java.nio.ByteBuffer;

public class DecoderJNI {
    public static native ByteBuffer nativeCreate(long[] context);

    private static native boolean nativeAttachDictionary(long[] context, ByteBuffer data);

    public static native void nativeDestroy(long[] context);

    public static native ByteBuffer nativePull(long[] context);

    public static native void nativePush(long[] context, int length);
}
