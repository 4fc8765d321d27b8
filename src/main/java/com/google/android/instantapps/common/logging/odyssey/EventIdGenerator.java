/*
 * Hands out event ids from 1 to LIMIT under a lock and reserves them in blocks of POOL_SIZE. The
 * end of each block is saved to private preferences, so after a restart the numbering resumes
 * after the last saved block end.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

class EventIdGenerator {
  private static final String SHARED_PREFERENCES_FILE_NAME = "event_generator";
  private static final String LAST_RESERVED_ID_KEY = "last_reserved_id";
  private static final long LIMIT = 1_000_000_000L;
  private static final long POOL_SIZE = 1_000;
  private long lastId;
  private long poolEndId;
  private final SharedPreferences storedLastId;

  @Inject
  EventIdGenerator(Context context) {
    storedLastId = context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
    lastId = storedLastId.getLong(LAST_RESERVED_ID_KEY, 0);
    extendPoolFrom(lastId);
  }

  /**
   * With lastId 999 and poolEndId 1000, this returns 1000 and saves 2000 as the new block end;
   * past LIMIT it wraps to 1.
   */
  synchronized long nextId() {
    lastId += 1;
    if (lastId > LIMIT) {
      lastId = 1;
      extendPoolFrom(lastId);
    } else if (lastId == poolEndId) {
      extendPoolFrom(lastId);
    }
    return lastId;
  }

  private void extendPoolFrom(long start) {
    poolEndId = Math.min(start + POOL_SIZE, LIMIT);
    storedLastId.edit().putLong(LAST_RESERVED_ID_KEY, poolEndId).apply();
  }
}
