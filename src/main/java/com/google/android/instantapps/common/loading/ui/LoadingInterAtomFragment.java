/*
 * The lightest loading screen: it only inflates its layout and applies the initially-hidden flag,
 * and unlike the full-screen one it injects nothing and keeps no state.
 */
package com.google.android.instantapps.common.loading.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.instantapps.common.loading.R;

/**
 * The loading screen of style 2: shown while the app moves from one of its atoms to another, a
 * thin progress bar over the app instead of a full screen.
 */
public class LoadingInterAtomFragment extends LoadingFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.loading_inter_atom, container, false);
    // INVISIBLE rather than GONE, so the hidden view still takes its space.
    view.setVisibility(isInitiallyHidden() ? View.INVISIBLE : View.VISIBLE);
    return view;
  }
}
