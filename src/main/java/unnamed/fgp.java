package unnamed;

import com.google.protobuf.Internal;

/** A repeated field of a lite message (Internal.ProtobufList) under a minified name. */
public interface fgp<E> extends Internal.ProtobufList<E> {
  /** isModifiable. */
  default boolean c() {
    return isModifiable();
  }
}
