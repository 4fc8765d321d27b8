/*
 * A ProtoList subtype whose c() returns the same answer as isModifiable().
 */
package unnamed;

/** A repeated int field of a lite message (Internal.IntList) under another name. */
public interface ProtoIntList<E> extends ProtoList<E> {
  /** isModifiable. */
  default boolean c() {
    return isModifiable();
  }
}
