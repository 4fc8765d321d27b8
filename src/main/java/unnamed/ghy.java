package unnamed;

/**
 * RxJava's RxJavaPlugins assembly hooks under their minified names. No hooks are installed, so
 * assembling a stream changes nothing.
 */
public final class ghy {
  private ghy() {}

  public static void e() {}

  public static void f() {}
}
