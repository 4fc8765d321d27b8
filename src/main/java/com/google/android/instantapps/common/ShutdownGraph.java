package com.google.android.instantapps.common;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Manages the SafeCloseables which must be ended in certain order.
 */
public class ShutdownGraph implements SafeCloseable {
  // It is a set of roots in a shutdown graph. These closeables are to be closed last by close().
  private final Set<SafeCloseable> rootCloseables;

  // It is a set of children in a shutdown graph. These closeables are to be closed first by close().
  private final Set<SafeCloseable> childCloseables = new HashSet<>();
  /**
   * Read and written only under this object's lock. Set once close() has run.
   */
  private boolean isClosed;

  private ShutdownGraph(Set<SafeCloseable> closeables) {
    rootCloseables = new HashSet<>(closeables);
  }

  /**
   * @returns a shutdown graph to a given roots.
   */
  public static ShutdownGraph firstClose(SafeCloseable... roots) {
    return firstClose(Arrays.asList(roots));
  }

  /**
   * @returns a shutdown graph to a given roots.
   */
  public static ShutdownGraph firstClose(Collection<? extends SafeCloseable> roots) {
    // Roots are kept in a set, so duplicate roots collapse into one.
    return new ShutdownGraph(new HashSet<>(roots));
  }

  /**
   * Add the closeables that are closed after the closeables in this graph.
   *
   * @returns the new root of a graph.
   */
  public ShutdownGraph thenClose(SafeCloseable... roots) {
    // This graph becomes a child of the new one, and children close first, so the given roots
    // close after everything already in this graph.
    ShutdownGraph subgraph = firstClose(roots);
    subgraph.addChildren(this);
    return subgraph;
  }

  public void addChildren(SafeCloseable... children) {
    addChildren(Arrays.asList(children));
  }

  /**
   * After close(), children added later are closed at once rather than held, so nothing added late
   * stays open.
   */
  private synchronized void addChildren(Collection<? extends SafeCloseable> children) {
    if (isClosed) {
      // This class has been closed, directly close given argument.
      for (SafeCloseable child : children) {
        child.close();
      }
    } else {
      // Let children close first.
      childCloseables.addAll(children);
    }
  }

  @Override
  public synchronized void close() {
    // Children close before roots. Order within one set follows HashSet iteration and is
    // unspecified. Calls after the first do nothing.
    if (!isClosed) {
      // Close all submodules at first.
      closeAndClearCloseables(childCloseables);
      // Close all root modules of this shutdown graph.
      closeAndClearCloseables(rootCloseables);
      isClosed = true;
    }
  }

  private static void closeAndClearCloseables(Set<SafeCloseable> set) {
    // If a close() throws, the loop stops, the set is not cleared and isClosed stays false.
    for (SafeCloseable closeable : set) {
      closeable.close();
    }
    set.clear();
  }
}
