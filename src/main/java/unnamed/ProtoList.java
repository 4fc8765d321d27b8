/*
 * A repeated-field list that adds two default aliases. isMutable answers isModifiable, and
 * copyWithCapacity returns mutableCopyWithCapacity's copy typed as a ProtoList.
 */
package unnamed;

import com.google.protobuf.Internal;

/** A repeated field of a lite message: javalite's Internal.ProtobufList under its renamed name. */
@SuppressWarnings("rawtypes")
public interface ProtoList<E> extends Internal.ProtobufList<E>, ProtobufListBase<E> {
  /** isModifiable under another name. */
  default boolean isMutable() {
    return isModifiable();
  }

  /** mutableCopyWithCapacity under another name. */
  default ProtoList copyWithCapacity(int capacity) {
    // Throws ClassCastException when the implementation's copy does not itself implement
    // ProtoList.
    return (ProtoList) mutableCopyWithCapacity(capacity);
  }
}
