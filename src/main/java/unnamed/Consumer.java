package unnamed;

/** RxJava's Consumer (accept). */
public interface Consumer extends ResultCallback2 {}
