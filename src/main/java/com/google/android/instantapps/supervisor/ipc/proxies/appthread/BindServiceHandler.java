/*
 * Reuses every step of UnbindServiceHandler's parsing and forwarding unchanged, adding only its
 * own log tag, so a change to how bind transactions are routed belongs in UnbindServiceHandler.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.Intent;
import android.os.Parcelable;

import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

/**
 * Takes bind transactions (token, intent, rebind flag, process state) whose intent carries the
 * supervisor wrapper, and forwards the unwrapped intent to the owning isolated app thread: the
 * same routing as UnbindServiceHandler.
 */
public class BindServiceHandler extends UnbindServiceHandler {
  public BindServiceHandler(
      Parcelable.Creator<Intent> intentCreator,
      ProcessRecordManager processRecordManager) {
    super(intentCreator, processRecordManager);
  }

  @Override
  protected String getLogTag() {
    return "BindServiceHandler";
  }
}
