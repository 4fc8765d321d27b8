package unnamed;

import com.google.protobuf.nano.InternalNano;

/** protobuf-javanano's InternalNano (a final class) under another name: its lock, forwarded. */
public final class dqa {
  public static final Object a = InternalNano.LAZY_INIT_LOCK;

  private dqa() {}
}
