package unnamed;

/** javalite's Internal.ProtobufList under another name (see ProtoList). */
public interface ProtoList2<E> extends ProtoList<E> {
}
