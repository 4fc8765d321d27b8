/*
 * Fills a table in its constructor that maps each of the seven ComponentCallbacks2 trim levels to
 * its constant's name. The maps are public and mutable, so callers read them directly. A level
 * value outside the seven has no entry, and Map.get returns null for it.
 */
package com.google.android.instantapps.supervisor.memory;

import android.content.ComponentCallbacks2;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports memory-trim callbacks: the name of each trim level, the event number it is logged
 * under, and the logging context to report to. The tree names no event number for any level, so
 * the event map is empty and every level is reported under the handler's fallback event type.
 */
public class ComponentCallbackLogger {
  public final BaseLoggingContext loggingContext;
  public final Map<Integer, String> levelNames = new HashMap<>();
  public final Map<Integer, Integer> levelEventNumbers = new HashMap<>();

  public ComponentCallbackLogger(BaseLoggingContext loggingContext) {
    this.loggingContext = loggingContext;
    // Keyed by the framework's int constants, so a callback's level can be looked up exactly as
    // received.
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_COMPLETE, "TRIM_MEMORY_COMPLETE");
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_MODERATE, "TRIM_MEMORY_MODERATE");
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND, "TRIM_MEMORY_BACKGROUND");
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, "TRIM_MEMORY_UI_HIDDEN");
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL, "TRIM_MEMORY_RUNNING_CRITICAL");
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW, "TRIM_MEMORY_RUNNING_LOW");
    levelNames.put(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE, "TRIM_MEMORY_RUNNING_MODERATE");
  }
}
