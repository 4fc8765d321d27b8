/*
 * Provider that returns the same fixed package name string on every call.
 */
package unnamed;

import javax.inject.Provider;

public final class PackageNameProvider
  implements Provider
{
  @Override
  public final Object get()
  {
    return "com.google.android.instantapps";
  }
}
