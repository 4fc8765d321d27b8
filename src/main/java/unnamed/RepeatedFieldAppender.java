/*
 * Uninstantiable helper whose only method, f, hands the values and the target list to
 * AbstractMessageBuilder.addAllToList.
 */
package unnamed;

import java.util.List;

/** The lite runtime's addAll (values appended to a repeated field) under another name. */
public final class RepeatedFieldAppender {
  private RepeatedFieldAppender() {}

  public static void f(Iterable values, List list) {
    AbstractMessageBuilder.addAllToList(values, list);
  }
}
