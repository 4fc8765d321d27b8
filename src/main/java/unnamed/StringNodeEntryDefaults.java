/*
 * Holds the entry prototype for string-keyed maps whose values are Node messages defaulting to
 * Node's default instance.
 */
package unnamed;

final class StringNodeEntryDefaults {
  static final MapEntryPrototype entryDefaults =
      MapEntryPrototype.newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, Node.defaultInstance);
}
