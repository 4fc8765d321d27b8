/*
 * Returns protobuf-lite's shared empty extension registry, for parsing messages that use no
 * extensions.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** protobuf-lite's ExtensionRegistryLite under another name: a = getEmptyRegistry. */
public final class EmptyExtensionRegistry {
  private EmptyExtensionRegistry() {}

  public static ExtensionRegistryLite a() {
    return ExtensionRegistryLite.getEmptyRegistry();
  }
}
