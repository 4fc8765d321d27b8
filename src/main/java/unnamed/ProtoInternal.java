/*
 * Publishes protobuf-javanano's lazy-initialization lock as a constant. The class cannot be
 * instantiated.
 */
package unnamed;

import com.google.protobuf.nano.InternalNano;

/** protobuf-javanano's InternalNano (a final class) under another name: its lock, forwarded. */
public final class ProtoInternal {
  public static final Object LAZY_INIT_LOCK = InternalNano.LAZY_INIT_LOCK;

  private ProtoInternal() {}
}
