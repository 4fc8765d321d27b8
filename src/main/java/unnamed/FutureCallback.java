package unnamed;

/** Guava's {@link com.google.common.util.concurrent.FutureCallback} under another name. */
public interface FutureCallback<V> extends com.google.common.util.concurrent.FutureCallback<V> {}
