/*
 * Holds the entry prototype for maps with string keys and string values, both defaulting to empty.
 */
package unnamed;

final class StringEntryDefaults {
  static final MapEntryPrototype entryDefaults =
      MapEntryPrototype.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
}
