/*
 * A base list interface whose only addition, c(), reports the same answer as isModifiable().
 */
package unnamed;

import com.google.protobuf.Internal;

/** A repeated field of a lite message (Internal.ProtobufList) under another name. */
public interface ProtobufListBase<E> extends Internal.ProtobufList<E> {
  /** isModifiable. */
  default boolean c() {
    return isModifiable();
  }
}
