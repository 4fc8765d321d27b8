/*
 * A single trim() call asks the implementation to shrink its cache; it takes no arguments and
 * returns nothing.
 */
package unnamed;

/**
 * Trims a disk cache back within its limits.
 */
public interface DiskCacheTrimmer {
  void trim();
}
