/*
 * A node in the stream-wrapping tree, holding a label and child nodes. toString renders a single
 * child as a chain such as A > B > C, and several children as a list such as A > [B, C].
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StreamPath {
  public final List children = new ArrayList();
  public final String name;

  @Override
  public final String toString() {
    if (this.children.isEmpty()) {
      return this.name;
    }
    String str = this.name;
    List list = this.children;
    String valueOf = String.valueOf(list.size() > 1 ? list : list.get(0));
    int length = String.valueOf(str).length();
    int length2 = valueOf.length();
    StringBuilder sb = new StringBuilder(length + 3 + length2);
    sb.append(str);
    sb.append(" > ");
    sb.append(valueOf);
    return sb.toString();
  }

  public StreamPath(String str) {
    this.name = str;
  }
}
