/*
 * Holds the notification tags of one app process and cancels them all when closed. Each cancel
 * pairs a tag with the process uid as the notification id, and a flag makes a second close do
 * nothing.
 */
package com.google.android.instantapps.supervisor.process;

import android.app.NotificationManager;
import android.support.v4.util.ArrayMap;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.SafeCloseable;

import java.util.Map;

/**
 * A class that manages notification tags posted by one app process.
 */
public class ProcessNotificationManager implements SafeCloseable {
  private static final Logger logger = new Logger("NotificationMgr");

  /**
   * Used as a set: only the keys matter and the values are Void. close iterates over it and then
   * clears it.
   */
  private final Map<String, Void> notificationTags = new ArrayMap<>();
  private final int uid;
  private final NotificationManager notificationManager;

  private boolean isClosed;

  /**
   * Constructs a new notification manager per application process.
   */
  public ProcessNotificationManager(NotificationManager notificationManager, int uid) {
    this.notificationManager = notificationManager;
    this.uid = uid;
  }

  @Override
  public synchronized void close() {
    if (!isClosed) {
      for (String tag : notificationTags.keySet()) {
        // Cancels by tag, using the uid as the notification id, so only notifications posted with
        // that tag and id are removed.
        notificationManager.cancel(tag, uid);
      }
      notificationTags.clear();
      isClosed = true;
    }
  }
}
