/*
 * Holds up to 20 objects in an array indexed by head. It keeps no count, so empty slots stay null.
 */
package com.google.android.instantapps.supervisor.util;

/**
 * Fixed-size log: add writes at head and moves head on, so once full each add replaces the oldest
 * element. Readers may look at and change the slots directly.
 */
public class RingBuffer {
  private static final int DEFAULT_CAPACITY = 20;

  public final Object[] elements;
  public int head;

  public RingBuffer() {
    elements = new Object[DEFAULT_CAPACITY];
  }

  public void add(Object element) {
    elements[head] = element;
    // Example: with head at 19, add writes slot 19 and head wraps to 0, so the next add overwrites
    // the first element.
    head = (head + 1) % elements.length;
  }
}
