/*
 * Holds an immutable list of package names: the fixed array entries followed by one further name
 * added in the static initializer.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ExemptPackages
{
  private static final String[] KEEP_PACKAGE_LIST = { "com.google.ar.core", "com.google.android.youtube", "com.google.android.gms", "com.google.android.play.games", "com.android.vending", "com.android.webview", "com.google.android.webview", "com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.chrome.canary" };
  public static final ImmutableList KEEP_PACKAGES;
  
  static
  {
    // The builder keeps the array order and appends the extra name last; it does not remove
    // duplicates.
    KEEP_PACKAGES = ImmutableList.builder().add(KEEP_PACKAGE_LIST).add("com.miui.klo.bugreport").build();
  }
}
