package unnamed;

/** The lite message runtime's list helpers under minified names. */
public final class fgi {
  private fgi() {}

  /** emptyProtobufList. */
  public static <L extends ProtoList> L s() {
    return ProtoHelper.emptyProtoList();
  }

  /** mutableCopy. */
  @SuppressWarnings("unchecked")
  public static <L extends ProtoList> L t(fgp list) {
    int size = list.size();
    return (L) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** mutableCopy, for the list type named fgn. */
  public static <L extends ProtoList> L r(ProtoList list) {
    return ProtoHelper.mutableCopy(list);
  }
}
