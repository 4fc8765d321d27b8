/*
 * Same key and value types as StringNodeEntryDefaults; Config3's message info uses this holder.
 */
package unnamed;

final class StringWrapperEntryDefaults {
  static final MapEntryPrototype entryDefaults =
      MapEntryPrototype.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, Node.defaultInstance);
}
