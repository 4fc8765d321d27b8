/*
 * NONE is one shared instance, but Key compares by value, so any key with a null qualifier equals
 * it.
 */
package unnamed;

/** Well-known binding keys. */
public final class Keys {
  /** The key of an unqualified binding. */
  public static final Key NONE = new Key(null);

  private Keys() {}
}
