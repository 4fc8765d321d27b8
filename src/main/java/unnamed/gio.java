package unnamed;

/** RxJava's Subject under its minified name: a stream that its owner feeds (d = onNext). */
public abstract class gio extends Observable {
  public abstract void d(Object value);
}
