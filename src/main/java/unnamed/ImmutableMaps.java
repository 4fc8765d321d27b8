/*
 * Holds one shared empty map constant.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

/** The empty {@link ImmutableMap}. */
public final class ImmutableMaps {

  /**
   * Raw type, so callers can assign it to any key and value types without a cast.
   */
  public static final ImmutableMap EMPTY = ImmutableMap.of();

  private ImmutableMaps() {}
}
