package unnamed;

/** RxJava's Function under its minified name. */
public interface gen {
  Object a(Object value);
}
