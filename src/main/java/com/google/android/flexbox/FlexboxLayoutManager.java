/*
 * Extends LayoutManager and overrides its scrolling, scroll-metric, layout-params, state-saving,
 * layout and item-change callbacks; each override is final and throws NoSuchMethodError, so every
 * such call fails instead of returning a value. No fields or state are held, and the only other
 * work is done once, when the class is initialized.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;

import unnamed.LayoutManager;
import unnamed.LayoutParams;
import unnamed.Recycler;
import unnamed.State;

/**
 * Stub layout manager: every member throws {@link NoSuchMethodError}.
 */
public class FlexboxLayoutManager extends LayoutManager {
  static {
    // Builds a Rect and discards it, so initializing this class also loads and initializes
    // android.graphics.Rect.
    new Rect();
  }

  /**
   * Declared final, like every override below, so a subclass cannot override any of these
   * callbacks; a scroll request on either axis ends in the error rather than returning a consumed
   * distance.
   */
  @Override
  public final int scrollHorizontallyBy(int i, Recycler recycler, State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int scrollVerticallyBy(int i, Recycler recycler, State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int computeVerticalScrollExtent(State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int computeHorizontalScrollOffset(State state) {
    throw new NoSuchMethodError();
  }

  /**
   * Creating, inflating or checking LayoutParams throws, so no LayoutParams object is produced or
   * validated here.
   */
  @Override
  public final LayoutParams generateDefaultLayoutParams() {
    throw new NoSuchMethodError();
  }

  @Override
  public final int computeHorizontalScrollExtent(State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean canScrollHorizontally() {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean canScrollVertically() {
    throw new NoSuchMethodError();
  }

  @Override
  public final LayoutParams generateLayoutParams(Context context, AttributeSet set) {
    throw new NoSuchMethodError();
  }

  /**
   * Saving and restoring instance state both throw, so no Parcelable round trip completes.
   */
  @Override
  public final Parcelable onSaveInstanceState() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onRestoreInstanceState(Parcelable parcelable) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onLayoutChildren(Recycler recycler, State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onLayoutCompleted(State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean checkLayoutParams(LayoutParams layoutParams) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int computeVerticalScrollOffset(State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int computeHorizontalScrollRange(State state) {
    throw new NoSuchMethodError();
  }

  @Override
  public final int computeVerticalScrollRange(State state) {
    throw new NoSuchMethodError();
  }

  /**
   * Adapter and item-change notifications, and window attach and detach, throw as well, so any
   * dataset or window event reaching this manager raises the error.
   */
  @Override
  public final void onItemsChanged() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onAdapterChanged() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onItemsAdded() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onItemsRemoved() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onItemsUpdated() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onItemsMoved() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onAttachedToWindow() {
    throw new NoSuchMethodError();
  }

  @Override
  public final void onDetachedFromWindow() {
    throw new NoSuchMethodError();
  }
}
