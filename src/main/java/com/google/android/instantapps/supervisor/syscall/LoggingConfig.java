/*
 * Carries a version number and a map from logging tags to Android log levels across a Parcel.
 * writeToParcel writes the version, then a Bundle holding one int per map entry. The Parcel
 * constructor reads them back in that order but rebuilds the map only from tags in loggableTags.
 * getLoggableLevel finds the lowest level that Log.isLoggable accepts for a tag.
 */
package com.google.android.instantapps.supervisor.syscall;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoggingConfigCreator;
import unnamed.LoggingConfigProvider;
import unnamed.Preconditions2;

public class LoggingConfig implements Parcelable {

    public static final Creator CREATOR = new LoggingConfigCreator();
    /**
     * The fixed set of tags that survive unparceling; a tag put in tagLevels but absent here is
     * dropped on the receiving side.
     */
    public static final String[] loggableTags = new String[]{"AnrWatcher", "AppRecord",
            "BionicHelpers", "BnSyscallBinder", "BpSyscallBinder", "Breakpad", "CommonChecks",
            "EpollClientProxy", "EpollProxy", "EpollServer", "EventReceiverClient", "FdUtils",
            "FileDescriptorManager", "GpuHooks", "HookFunctions", "IPCInterceptJni",
            "LibBinderInfo", "LinkerPatcher", "NativeInputChannel", "OnLoad", "PathUtils",
            "PollProxy", "ProcMapsParser", "SelectProxy", "StorageManager", "SyscallHook",
            "SyscallJni", "SyscallServer", "Zucchini"};
    public final int version;
    public final Map<String, Integer> tagLevels;

    public static int getLoggableLevel(String tag) {
        // Levels are checked from most to least verbose, so the first match is the lowest enabled
        // level; for example, a tag set to INFO fails VERBOSE and DEBUG and returns Log.INFO (4).
        int[] levels = new int[]{Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR};
        for (int i = 0; i < 5; i++) {
            int level = levels[i];
            if (Log.isLoggable(tag, level)) {
                return level;
            }
        }
        // -1 means no level is enabled; the Parcel constructor uses the same value to mark a tag
        // missing from the Bundle, and such a tag is left out of the map.
        return -1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Any nonzero flag, such as PARCELABLE_WRITE_RETURN_VALUE, is rejected.
        Preconditions2.checkState(flags == 0, "flags must be 0");
        dest.writeInt(version);
        Bundle output = new Bundle();
        for (Map.Entry<String, Integer> entry : tagLevels.entrySet()) {
            output.putInt(entry.getKey(), entry.getValue());
        }
        dest.writeBundle(output);
    }

    public LoggingConfig(Parcel parcel) {
        version = parcel.readInt();
        Bundle input = parcel.readBundle(LoggingConfig.class.getClassLoader());
        Map<String, Integer> output = new HashMap();
        for (String tag : loggableTags) {
            int level = input.getInt(tag, -1);
            if (level != -1) {
                output.put(tag, Integer.valueOf(level));
            }
        }
        this.tagLevels = output;
    }

    public LoggingConfig(int version, Map<String, Integer> tagLevels) {
        this.version = version;
        // Keeps the caller's map by reference, so later changes to it show up in what
        // writeToParcel sends.
        this.tagLevels = tagLevels;
    }

    /** The levels that the device's log settings give now, as LoggingConfigProvider reads them. */
    public static LoggingConfig create() {
        return (LoggingConfig) new LoggingConfigProvider().get();
    }
}
