/*
 * Fans one configuration-change transaction out to every instant-app process, then to the
 * supervisor itself. The parcel is read once to record the Configuration in ConfigurationState and
 * rewound before each forward. It is finally passed to the fallback, which decides the return
 * value.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.res.Configuration;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.common.ConfigurationState;
import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

/**
 * Takes the process-wide configuration change (the new Configuration). It is stored as the
 * current configuration, sent on to the isolated app thread of every live instant app process,
 * and then handled by the supervisor's own app thread through the fallback.
 */
public class ConfigurationChangeHandler extends TransactionHandler {
  private final ProcessRecordManager processRecordManager;
  private final ConfigurationState configurationState;

  public ConfigurationChangeHandler(
      ProcessRecordManager processRecordManager, ConfigurationState configurationState) {
    this.processRecordManager = processRecordManager;
    this.configurationState = configurationState;
  }

  @Override
  protected String getLogTag() {
    return "ConfigurationChangeHandler";
  }

  @Override
  protected boolean canHandle(int i, Parcel data, int flags) {
    // Claims every transaction registered under its code.
    return true;
  }

  @Override
  protected boolean handle(int i, Parcel data, Parcel reply, int flags,
      FallbackBehavior fallbackBehavior) throws RemoteException {
    // Reads and checks the interface token, which leaves the position at the Configuration; the
    // next read depends on that.
    data.enforceInterface("android.app.IApplicationThread");
    configurationState.setConfiguration(Configuration.CREATOR.createFromParcel(data));
    // Records are sent to one at a time; a RemoteException from one process is logged below and
    // the loop goes on to the next record.
    for (Object each : processRecordManager.getAllRecords()) {
      ProcessRecord record = (ProcessRecord) each;
      // A record whose app thread is not bound yet or has died gets nothing.
      if (!record.isAlive() || !record.getAppThread().pingBinder()) {
        continue;
      }
      // Each process gets the whole transaction from its start, with a reply of its own.
      Parcel appReply = Parcel.obtain();
      try {
        data.setDataPosition(0);
        record.getAppThread().transact(i, data, appReply, flags);
      } catch (RemoteException e) {
        getLogger().warn("Configuration change not delivered to %s", record.getProcessName());
      } finally {
        // Recycled in finally, so the pooled reply is returned even when the transact throws.
        appReply.recycle();
      }
    }
    // With no fallback the transaction counts as handled; otherwise the supervisor's own result is
    // returned, whatever the processes answered.
    return fallbackBehavior == null || fallbackBehavior.execute(data);
  }
}
