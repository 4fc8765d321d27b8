/*
 * Publishes javanano's lazy-initialization lock as lock. Synchronizing on it excludes code that
 * locks the same object under other names.
 */
package unnamed;

import com.google.protobuf.nano.InternalNano;

/** protobuf-javanano's InternalNano (a final class) under another name: its lock, forwarded. */
public final class ProtoSync {
  public static final Object lock = InternalNano.LAZY_INIT_LOCK;

  private ProtoSync() {}
}
