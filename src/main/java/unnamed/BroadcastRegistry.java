/*
 * Gives the two maps of LocalBroadcastState readable names.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * The local broadcast registry: the support LocalBroadcastManager's state under the names
 * its callers read, receiversByOwner (the records by receiver, also the lock) and
 * receiversByAction (the records by action).
 */
public class BroadcastRegistry extends LocalBroadcastState {
  /**
   * Field initializers run after super(context) returns, so these names refer to the very same
   * maps, not to copies.
   */
  public final HashMap receiversByOwner = d;
  public final HashMap receiversByAction = e;

  public BroadcastRegistry(Context context) {
    super(context);
  }
}
