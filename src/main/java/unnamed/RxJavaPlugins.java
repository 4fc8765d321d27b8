/*
 * Both e() and f() have empty bodies, so calling them does nothing.
 */
package unnamed;

/**
 * RxJava's RxJavaPlugins assembly hooks. No hooks are installed, so
 * assembling a stream changes nothing.
 */
public final class RxJavaPlugins {
  private RxJavaPlugins() {}

  public static void e() {}

  public static void f() {}
}
