package unnamed;

/** A repeated field of a lite message (Internal.ProtobufList) under another minified name. */
public interface fgn<E> extends ProtoList<E> {
  /** isModifiable. */
  default boolean c() {
    return isModifiable();
  }
}
