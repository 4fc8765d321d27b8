/*
 * Reacts to a view being attached by bringing a fragment's state up to date and then completing
 * every pending effect on the container holding that fragment's view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

final class AttachStateListener implements View.OnAttachStateChangeListener {
  final FragmentInflaterFactory outer;
  final FragmentStateHolder holder;

  public AttachStateListener(FragmentInflaterFactory inflaterFactory, FragmentStateHolder holder) {
    this.outer = inflaterFactory;
    this.holder = holder;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    FragmentStateHolder holder = this.holder;
    BaseFragment baseFragment = holder.fragment;
    // State is synced first so the container effects run against the fragment's current state; the
    // parent is read at attach time and cast to ViewGroup.
    holder.syncState();
    ContainerEffects.of((ViewGroup) baseFragment.view.getParent(), outer.manager).completeAll();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
  }
}
