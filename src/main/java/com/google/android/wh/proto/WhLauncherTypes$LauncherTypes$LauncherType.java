/*
 * Keeps one object per enum number in a concurrent map, so forNumber gives the same instance for
 * the same number and instances can be compared by reference. Any int is accepted, and UNKNOWN
 * comes from that same map when the class loads.
 */
package com.google.android.wh.proto;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import unnamed.ProtoEnum;

/**
 * The launcher an instant app was started from (the lite enum WhLauncherTypes.LauncherTypes
 * .LauncherType). Its list of values is not in the tree: only UNKNOWN (0) is named, and every
 * number stands for its own value, so a launcher type read from an intent is kept as it came.
 */
public final class WhLauncherTypes$LauncherTypes$LauncherType implements ProtoEnum {
  private static final ConcurrentMap<Integer, WhLauncherTypes$LauncherTypes$LauncherType> VALUES =
      new ConcurrentHashMap<>();

  /**
   * Static fields are initialised in textual order, so VALUES already exists when this runs. If
   * the two declarations swapped places, class loading would fail on a null map.
   */
  public static final WhLauncherTypes$LauncherTypes$LauncherType UNKNOWN = forNumber(0);

  public final int value;

  private WhLauncherTypes$LauncherTypes$LauncherType(int value) {
    this.value = value;
  }

  public static WhLauncherTypes$LauncherTypes$LauncherType forNumber(int value) {
    // computeIfAbsent does the lookup and insertion in one step, so callers racing on the same
    // number get one shared instance.
    return VALUES.computeIfAbsent(value, WhLauncherTypes$LauncherTypes$LauncherType::new);
  }

  @Override
  public int getNumber() {
    return value;
  }

  @Override
  public String toString() {
    return "LauncherType(" + value + ")";
  }
}
