/*
 * Map function applied to each fragment pushed into inputs; it commits the fragment into the
 * container and returns it for HeaderBinder.
 */
package unnamed;

public final class FragmentSwitcher implements Function {
  public final AnimatedLoadingFragment fragment;

  public FragmentSwitcher(AnimatedLoadingFragment fragment) {
    this.fragment = fragment;
  }


  @Override
  public final Object a(Object fragment) {
    AnimatedLoadingFragment fragment2 = this.fragment;
    AbstractLoadingFragment nextFragment = (AbstractLoadingFragment) fragment;
    // After the state is saved no transaction is committed and null is returned.
    if (fragment2.getFragmentManager().isStateSaved()) {
      // The fragment state is already saved, so no transaction is committed.
      return null;
    }

    // The child gets the current url before it is attached.
    nextFragment.onError(fragment2.url);
    FragmentTransaction2 transaction = fragment2.getFragmentManager().beginTransaction();
    transaction.replace(2131362151, nextFragment);
    transaction.commit();
    // Already proceeding but not yet resumed, so the progress display is shown over the new child.
    if (fragment2.state == 3 && !fragment2.resumed) {
      fragment2.displayState.show();
    }

    return nextFragment;
  }
}
