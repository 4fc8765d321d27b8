/*
 * Appends values to a list while checking for nulls, and merges messages only of the same type.
 * addAllToList takes one of three paths. A LazyTextList source is copied element by element as
 * ByteString or String, a NonBoxingCollection goes to addAll in one call, and any other Iterable
 * is copied one by one after an ArrayList target is grown once. The two-argument parseFrom passes
 * the whole array to the length-taking overload, and mergeFrom checks the class before handing off
 * to mergeFromMessage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class AbstractMessageBuilder implements ProtoMessageBuilder {

  public static void addAllToList(Iterable values,
                                  List list) {
    java.util.Objects.requireNonNull(values);
    if (values instanceof LazyTextList) {
      List lazyValues = ((LazyTextList) values).getUnderlyingElements();
      // When the source is a LazyTextList the target must be one too, or this cast throws
      // ClassCastException.
      LazyTextList dstList = (LazyTextList) list;
      // delta is the target size before copying, so size minus delta is the source index of a
      // null. For example, a start size of 3 with two elements added reports index 2.
      int delta = list.size();
      Iterator iterator = lazyValues.iterator();
      while (iterator.hasNext()) {
        Object value = iterator.next();
        if (value == null) {
          StringBuilder sb = new StringBuilder(37);
          sb.append("Element at index ");
          sb.append(dstList.size() - delta);
          sb.append(" is null.");
          String message = sb.toString();
          // Removes the elements added so far before reporting the null one.
          int i = dstList.size() - 1;
          while (i >= delta) {
            dstList.remove(i);
            i--;
          }
          throw new NullPointerException(message);
        }
        // Bytes and strings go to separate adders, so the target keeps each value in its own form.
        if (value instanceof ByteString) {
          dstList.addBytes((ByteString) value);
        } else {
          dstList.add((String) value);
        }
      }
      return;
    }
    // Adds the whole collection in one call, without the per-element scan used on the other paths.
    if (values instanceof NonBoxingCollection) {
      list.addAll((Collection) values);
      return;
    }
    // Grows an ArrayList once up front when the number of new elements is known.
    if ((list instanceof ArrayList) && ((values instanceof Collection))) {
      ((ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
    }
    // Same rollback scheme as the lazy path: the count of added elements gives the failing index.
    int delta = list.size();
    Iterator iterator = values.iterator();
    while (iterator.hasNext()) {
      Object value = iterator.next();
      if (value == null) {
        StringBuilder sb = new StringBuilder(37);
        sb.append("Element at index ");
        sb.append(list.size() - delta);
        sb.append(" is null.");
        String message = sb.toString();
        // Removes the elements added so far before reporting the null one.
        int i = list.size() - 1;
        while (i >= delta) {
          list.remove(i);
          i--;
        }
        throw new NullPointerException(message);
      }
      list.add(value);
    }
  }

  @Override
  public abstract AbstractMessageBuilder clone();

  protected abstract AbstractMessageBuilder mergeFromMessage(AbstractMessage message);

  @Override
  public final AbstractMessageBuilder parseFrom(byte[] data,
                                                ExtensionRegistryLite extensionRegistry) {
    // Parses the whole array by passing its full length as the count.
    return parseFrom(data, data.length, extensionRegistry);
  }

  public AbstractMessageBuilder parseFrom(byte[] data,
                                          int i,
                                          ExtensionRegistryLite extensionRegistry) {
    throw null;
  }

  @Override
  public final ProtoMessageBuilder mergeFrom(ProtoMessage message) {
    // Tests against the concrete class of this builder's default instance, so instances of a
    // subclass of that class also pass.
    if (!getDefaultInstanceForType().getClass().isInstance(message)) {
      throw new IllegalArgumentException(
          "mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    return mergeFromMessage((AbstractMessage) message);
  }
}
