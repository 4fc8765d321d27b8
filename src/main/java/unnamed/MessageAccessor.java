package unnamed;

/** javalite's MessageLiteOrBuilder under another name. */
public interface MessageAccessor extends ProtoMessageOrBuilder {
}
