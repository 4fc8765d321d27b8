/*
 * Builds a tree of StreamPath nodes showing how InputStream objects wrap one another. It reflects
 * over every non-static InputStream-typed field, inherited ones included, and recurses into each
 * value. The map ties each visited object to its node, so an object met again becomes a named leaf
 * instead of being walked twice, which also stops cycles.
 */
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class InputStreamTracer {
  public static StreamPath collectStreams(
          Object obj, StreamPath streamPath, Map map) throws TraversalException {
    if (obj == null) {
      return streamPath;
    }
    // A revisit adds a fresh node carrying only the earlier node's name, keeping the result a
    // tree.
    if (map.containsKey(obj)) {
      if (streamPath != null) {
        List list = streamPath.children;
        StreamPath streamPath2 = (StreamPath) map.get(obj);
        list.add(new StreamPath(streamPath2.name));
      }
      return streamPath;
    }
    // streamPath3 is the parent for this object's fields, and streamPath4 is the node returned. A
    // stream with a parent gets a new node that receives its children, but the parent is what
    // comes back.
    StreamPath streamPath3 = streamPath;
    StreamPath streamPath4 = streamPath;
    if (obj instanceof InputStream) {
      InputStream inputStream = (InputStream) obj;
      String format = inputStream instanceof TrackingInputStream
              ? String.format("TimeRecordedInputStream(%s@%s)",
              ((TrackingInputStream) inputStream).tracker.pipeName,
              ((TrackingInputStream) inputStream).tracker.pipeType)
              : inputStream.getClass().getName();
      streamPath4 = new StreamPath(format);
      if (streamPath != null) {
        streamPath.children.add(streamPath4);
        streamPath3 = streamPath4;
        streamPath4 = streamPath;
      } else {
        streamPath3 = streamPath4;
      }
    }
    // A non-stream object reached without a parent has no node to record, so the walk stops with
    // NullPointerException.
    if (streamPath3 == null) {
      throw new NullPointerException();
    }
    map.put(obj, streamPath3);
    try {
      Iterator it = getAllFields(obj.getClass()).iterator();

      while (it.hasNext()) {
        Field field = (Field) it.next();
        // Modifier bit 8 is static, so only instance fields whose declared type is an InputStream
        // subtype are followed.
        if ((field.getModifiers() & 8) == 0
                && InputStream.class.isAssignableFrom(field.getType())) {
          field.setAccessible(true);
          collectStreams(field.get(obj), streamPath3, map);
        }
      }

      return streamPath4;
    } catch (Exception e) {
      // Also catches TraversalException from nested calls, so deep failures end up wrapped once
      // per level.
      throw new TraversalException(e);
    }
  }

  /**
   * Returns the class's declared fields first, then those of each superclass in turn.
   */
  private static List getAllFields(Class cls) {
    ArrayList arrayList = new ArrayList(Arrays.asList(cls.getDeclaredFields()));
    Class superclass = cls.getSuperclass();
    if (superclass != null) {
      arrayList.addAll(getAllFields(superclass));
    }
    return arrayList;
  }
}
