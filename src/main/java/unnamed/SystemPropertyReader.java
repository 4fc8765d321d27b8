/*
 * Reads a property value by key with a fallback.
 */
package unnamed;

public interface SystemPropertyReader {
  public abstract Object read(String str, Object obj);
}
