/*
 * Exposes the nano runtime's lazy-initialization lock object as a public constant, so other code
 * can synchronize on the same monitor.
 */
package unnamed;

import com.google.protobuf.nano.InternalNano;

/** protobuf-javanano's InternalNano (a final class) under another name: its lock, forwarded. */
public final class NanoSync {
  public static final Object lock = InternalNano.LAZY_INIT_LOCK;

  private NanoSync() {}
}
