package unnamed;

/** RxJava's Function3 under its minified name. */
public interface gem {
  Object a(Object first, Object second, Object third);
}
