/*
 * Registry contract for ProcessRecords keyed by IBinder, with a name that can be attached to each
 * binder and lookups by name, pid or binder; name and binder lookups each come in get and find
 * forms.
 */
package com.google.android.instantapps.supervisor.process.common;

import android.os.IBinder;

import java.util.Set;

public interface ProcessRecordManager {
    Set getAllRecords();
    boolean containsBinder(IBinder binder);
    void putName(IBinder binder, String name);
    ProcessRecord getRecordByName(String name);
    ProcessRecord findRecordByName(String name);
    void putRecord(IBinder binder, ProcessRecord record);
    void removeRecord(IBinder binder);
    ProcessRecord getRecordByPid(int pid);
    ProcessRecord getRecordByBinder(IBinder binder);
    ProcessRecord findRecordByBinder(IBinder binder);
    void unregisterBinder(IBinder binder);
}
