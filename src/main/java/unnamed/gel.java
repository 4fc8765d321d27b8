package unnamed;

/** RxJava's Consumer under its minified name (accept). */
public interface gel extends ResultCallback2 {}
