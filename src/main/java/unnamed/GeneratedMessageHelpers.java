/*
 * Static helpers for parsing and for empty or mutable proto lists. Everything delegates to
 * ProtoHelper except t, which chooses the capacity of the copy itself.
 */
package unnamed;

/** The lite message runtime's list helpers under minified names. */
public final class GeneratedMessageHelpers {
  private GeneratedMessageHelpers() {}

  /** parseFrom, its failure as MessageParseException. */
  public static ProtoHelper p(ProtoHelper defaultInstance, byte[] data,
      com.google.protobuf.ExtensionRegistryLite registry) throws MessageParseException {
    // The library's checked parse exception is rethrown as MessageParseException, keeping it as
    // the cause.
    try {
      return ProtoHelper.parseFrom(defaultInstance, data, registry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw new MessageParseException(e);
    }
  }

  /** emptyProtobufList. */
  public static <L extends ProtoList> L s() {
    return ProtoHelper.emptyProtoList();
  }

  /** mutableCopy. */
  @SuppressWarnings("unchecked")
  public static <L extends ProtoList> L t(ProtobufListBase list) {
    // Growth rule: an empty list gets room for 10; otherwise the capacity is twice the size, so a
    // list of 7 is copied with capacity 14.
    int size = list.size();
    return (L) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** mutableCopy, for the list type named ProtoIntList. */
  public static <L extends ProtoList> L r(ProtoList list) {
    return ProtoHelper.mutableCopy(list);
  }
}
