package unnamed;

/**
 * java.io.Closeable under its renamed name.
 */
public interface Closeable extends java.io.Closeable {}
