package unnamed;

import com.google.protobuf.nano.InternalNano;

/** protobuf-javanano's InternalNano (a final class) under another name: its lock, forwarded. */
public final class fat {
  public static final Object b = InternalNano.LAZY_INIT_LOCK;

  private fat() {}
}
