/*
 * Looks up views inside a BaseFragment's root view. findViewById throws IllegalStateException when
 * the fragment has no view yet, so callers can check isViewAttached first.
 */
package unnamed;

import android.view.View;

/**
 * Implementation of {@link ViewLookup} that looks for views in a {@link BaseFragment}.
 */
final class FragmentViewFinder extends ViewLookup {
  final BaseFragment fragment;

  @Override
  public final View findViewById(int id) {
    // The error message names the fragment through its toString, giving "Fragment <name> does not
    // have a view".
    View view = fragment.view;
    if (view == null) {
      String str = String.valueOf(fragment);
      throw new IllegalStateException(new StringBuilder(String.valueOf(str).length() + 38)
          .append("Fragment ")
          .append(str)
          .append(" does not have a view")
          .toString());
    }
    return view.findViewById(id);
  }

  public FragmentViewFinder(BaseFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final boolean isViewAttached() {
    return fragment.view != null;
  }
}
