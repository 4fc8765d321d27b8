/*
 * Abstract Observable that adds one abstract method, d, taking an Object.
 */
package unnamed;

/** RxJava's Subject: a stream that its owner feeds (d = onNext). */
public abstract class Subject extends Observable {
  public abstract void d(Object value);
}
