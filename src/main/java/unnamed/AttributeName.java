/*
 * Pairs an XML namespace with an attribute name for lookups.
 */
package unnamed;

public final class AttributeName {
  final String namespace;
  final String name;

  public AttributeName(String namespace, String name) {
    this.namespace = namespace;
    this.name = name;
  }
}
