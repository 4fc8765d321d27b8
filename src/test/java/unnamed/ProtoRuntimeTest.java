package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.android.wh.proto.nano.GraphicsStatsLog;
import com.google.android.wh.proto.nano.GraphicsStatsLog$Stats;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.IntentFilter;
import org.junit.Test;

public class ProtoRuntimeTest {

  private static Activity withFilter(MessageBuilder builder, String name) {
    builder.copyOnWrite();
    Activity activity = (Activity) builder.instance;
    activity.name = name;
    if (!activity.intentFilters.isModifiable()) {
      activity.intentFilters = ProtoMessage.mutableCopy(activity.intentFilters);
    }
    activity.intentFilters.add(IntentFilter.DEFAULT_INSTANCE);
    return (Activity) builder.build();
  }

  @Test
  public void liteMessageBuildsAndCopiesWithoutTouchingTheBuiltOne() {
    Activity built = withFilter(Activity.DEFAULT_INSTANCE.newBuilder(), "a");
    Activity copy = withFilter(built.toBuilder(), "b");

    assertEquals("a", built.name);
    assertEquals(1, built.intentFilters.size());
    assertEquals("b", copy.name);
    assertEquals(2, copy.intentFilters.size());
    Activity same = (Activity) built.toBuilder().build();
    assertNotSame(built, same);
    assertEquals(built, same);
    assertEquals(built.hashCode(), same.hashCode());
    assertTrue(!built.equals(copy));
  }

  @Test
  public void nanoMessageRoundTripsThroughItsBytes() throws Exception {
    GraphicsStatsLog$Stats stats = new GraphicsStatsLog$Stats();
    stats.key = "k";
    stats.totalFrames = 120L;
    GraphicsStatsLog log = new GraphicsStatsLog();
    log.packageName = "com.example";
    log.stats = new GraphicsStatsLog$Stats[] {stats};

    byte[] bytes = MessageNano.toByteArray(log);
    GraphicsStatsLog back = MessageNano.mergeFrom(new GraphicsStatsLog(), bytes);

    assertEquals("com.example", back.packageName);
    assertEquals(1, back.stats.length);
    assertEquals("k", back.stats[0].key);
    assertEquals(Long.valueOf(120L), back.stats[0].totalFrames);
    assertArrayEquals(bytes, MessageNano.toByteArray(back));
  }
}
