package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

/** protobuf-lite's ExtensionRegistryLite under its minified name: a = getEmptyRegistry. */
public final class ffv {
  private ffv() {}

  public static ExtensionRegistryLite a() {
    return ExtensionRegistryLite.getEmptyRegistry();
  }
}
