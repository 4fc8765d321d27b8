package unnamed;

/** RxJava's Flowable under its minified name: a is bufferSize(), the default 128. */
public final class gdo {
  public static final int a = 128;

  private gdo() {}
}
