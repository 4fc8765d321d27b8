/*
 * Holds a fixed reference to the ChildLoadingFragment that created it.
 */
package unnamed;

public final class FragmentHolder {
  public final ChildLoadingFragment owner;

  public FragmentHolder(ChildLoadingFragment owner) {
    this.owner = owner;
  }
}
