package unnamed;

import java.util.List;

/** The lite runtime's addAll (values appended to a repeated field) under a minified name. */
public final class fes {
  private fes() {}

  public static void f(Iterable values, List list) {
    AbstractMessageBuilder.addAllToList(values, list);
  }
}
