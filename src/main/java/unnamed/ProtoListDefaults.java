/*
 * Gives implementers the shared ArrayProtoList.EMPTY instance as the implicitly static constant
 * EMPTY.
 */
package unnamed;

/**
 * javalite's Internal.ProtobufList under another name (see ProtoList), which also holds the empty
 * read-only list (ProtobufArrayList.emptyList()).
 */
public interface ProtoListDefaults extends ProtoList {
  ArrayProtoList EMPTY = ArrayProtoList.EMPTY;
}
