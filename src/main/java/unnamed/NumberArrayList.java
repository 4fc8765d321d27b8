/*
 * Holds a shared reference to the empty read-only ArrayProtoList used for repeated int fields; the
 * private constructor stops instances.
 */
package unnamed;

/**
 * javalite's IntArrayList (the list of a repeated int field, not public) under another name: its
 * empty read-only list. A repeated int field holds an ArrayProtoList of Integer here.
 */
public final class NumberArrayList {
  public static final ArrayProtoList EMPTY = ArrayProtoList.EMPTY;

  private NumberArrayList() {
  }
}
