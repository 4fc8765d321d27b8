package unnamed;

/** javalite's Internal.ProtobufList under another name (see ProtoList). */
public interface ProtoFieldList<E> extends ProtoList<E> {
}
