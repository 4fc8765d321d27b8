/*
 * Holds only the constant a; the class cannot be instantiated.
 */
package unnamed;

/** RxJava's Flowable: a is bufferSize(), the default 128. */
public final class Flowable {
  public static final int a = 128;

  private Flowable() {}
}
