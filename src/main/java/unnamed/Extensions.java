/*
 * Builds one extension from ExtendableMessage's default instance and EntryList's default instance,
 * the latter passed twice, with the MESSAGE field type.
 */
package unnamed;

public final class Extensions {
  public static final ExtensionField extension = ProtoHelper.newExtension(ExtendableMessage.defaultInstance, EntryList.defaultInstance, EntryList.defaultInstance, FieldType.MESSAGE);
}
