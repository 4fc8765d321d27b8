/*
 * Appends each value of an iterable to the given list, passing both unchanged to
 * AbstractMessageBuilder.addAllToList.
 */
package unnamed;

import java.util.List;

/** javalite's AbstractMessageLite.addAll under another name; the runtime's copy is AbstractMessageBuilder's. */
public final class AbstractProtoMessage {
  private AbstractProtoMessage() {}

  public static void addAll(Iterable values, List list) {
    AbstractMessageBuilder.addAllToList(values, list);
  }
}
