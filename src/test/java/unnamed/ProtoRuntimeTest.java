/*
 * Checks the message runtime. A hand-written lite message covering each kind of field is
 * serialized, parsed back and serialized again. Generated lite messages are built and copied
 * through builders, and a nano message round-trips through MessageNano. The lite tests write
 * fields of builder.instance directly before calling build, so the checks rest on what build,
 * toByteArray and parseFrom make of those fields.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.android.wh.proto.nano.GraphicsStatsLog;
import com.google.android.wh.proto.nano.GraphicsStatsLog$Stats;
import com.google.protobuf.ByteString;
import com.google.protobuf.nano.MessageNano;
import com.google.wireless.android.wh.common.Activity;
import com.google.wireless.android.wh.common.IntentFilter;
import org.junit.Test;

public class ProtoRuntimeTest {

  /** A lite message with each kind of field the messages of the tree declare. */
  static final class AllKinds extends ProtoHelper {
    /**
     * Field initializers give the values a field has when it is absent from the bytes: empty
     * string and bytes, 5 for mode, shared empty lists and maps.
     */
    static final AllKinds DEFAULT_INSTANCE = new AllKinds();
    /**
     * Set to 3 before serializing but expected to be 0 after parsing, and the parsed message still
     * equals the built one.
     */
    int bitField0_;
    int count;
    long size;
    boolean on;
    float ratio;
    double share;
    String name = "";
    ByteString data = ByteString.EMPTY;
    /**
     * The test writes 0 and expects 0 after parsing, not this initializer's 5.
     */
    int mode = 5;
    AllKinds child;
    /**
     * The list and map fields start as shared empty instances; the test swaps in a mutable copy
     * before any add or put.
     */
    ProtoList2<AllKinds> children = ProtoLists.EMPTY;
    ProtoList<Integer> codes = ProtoLists.EMPTY;
    ProtoList2<String> labels = ProtoLists.EMPTY;
    MapField<String, Long> times = MapField.EMPTY;
    ProtoMap<Integer, AllKinds> byId = ProtoMap.EMPTY;
    /**
     * Set to 2 with value "v" before serializing, and expected to be 2 again after parsing.
     */
    int valueCase;
    Object value;

    static {
      // Registers the default instance for AllKinds when the class is first initialized.
      registerDefaultInstance(AllKinds.class, DEFAULT_INSTANCE);
    }

    @Override
    protected Object dynamicMethod(int method, Object arg) {
      // Answers only the three requests this test needs, namely a new mutable instance, a builder
      // on the default instance and the default instance; any other request gets null.
      return method == NEW_MUTABLE_INSTANCE ? new AllKinds()
          : method == NEW_BUILDER ? new MessageBuilder(DEFAULT_INSTANCE)
          : method == GET_DEFAULT_INSTANCE ? DEFAULT_INSTANCE : null;
    }
  }

  @Test
  public void liteMessageOfEachFieldKindReadsBackFromItsBytes() throws Exception {
    MessageBuilder builder = new MessageBuilder(AllKinds.DEFAULT_INSTANCE);
    AllKinds m = (AllKinds) builder.instance;
    m.bitField0_ = 0x3;
    m.count = -7;
    // 1L << 40 is 1099511627776, which does not fit in an int, so it checks the long keeps its
    // full width.
    m.size = 1L << 40;
    m.on = true;
    m.ratio = 0.5f;
    m.share = 0.25;
    // The é is not ASCII and takes two bytes in UTF-8, so it checks the string is encoded as bytes
    // and not as chars.
    m.name = "n\u00e9";
    m.data = ByteString.copyFrom(new byte[] {0, 1, 2});
    m.mode = 0;
    // The same child object is placed as the single child, in the list and in the map under key 4.
    AllKinds child = (AllKinds) new MessageBuilder(AllKinds.DEFAULT_INSTANCE).instance;
    child.name = "c";
    m.child = child;
    m.children = ProtoMessage.mutableCopy(m.children);
    m.children.add(child);
    // The default instance serializes to no bytes, so it checks that an empty message survives as
    // a list element.
    m.children.add(AllKinds.DEFAULT_INSTANCE);
    m.codes = ProtoMessage.mutableCopy(m.codes);
    m.codes.add(3);
    m.codes.add(-1);
    m.labels = ProtoMessage.mutableCopy(m.labels);
    m.labels.add("a");
    m.times = m.times.mutableCopy();
    m.times.put("t", 9L);
    m.byId = m.byId.mutableCopy();
    m.byId.put(4, child);
    m.valueCase = 2;
    m.value = "v";
    m.unknownFields = new byte[] {(byte) 0xf8, 0x07, 0x01}; // field 127, varint 1
    AllKinds built = (AllKinds) builder.build();

    byte[] bytes = built.toByteArray();
    AllKinds back = (AllKinds) ProtoHelper.parseFrom(AllKinds.DEFAULT_INSTANCE, bytes);

    // The built and parsed messages compare equal even though bitField0_ is 3 in one and 0 in the
    // other.
    assertEquals(built, back);
    assertEquals(0, back.bitField0_);
    assertEquals(0, back.mode);
    assertEquals(2, back.valueCase);
    // Serializing the parsed message gives the same bytes again, the unknown field 127 included.
    assertArrayEquals(bytes, back.toByteArray());
    assertArrayEquals(new byte[0], AllKinds.DEFAULT_INSTANCE.toByteArray());
  }

  /**
   * Sets the name and appends one IntentFilter to the builder's message. The list is copied only
   * when it is not modifiable, so a list this builder has already copied is appended to directly.
   */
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
    // The copy starts from built through toBuilder and gets a second filter; built must keep name
    // "a" and its single filter.
    Activity copy = withFilter(built.toBuilder(), "b");

    assertEquals("a", built.name);
    assertEquals(1, built.intentFilters.size());
    assertEquals("b", copy.name);
    assertEquals(2, copy.intentFilters.size());
    // toBuilder().build() with no changes gives a new object that is equal to built and has the
    // same hash code.
    Activity same = (Activity) built.toBuilder().build();
    assertNotSame(built, same);
    assertEquals(built, same);
    assertEquals(built.hashCode(), same.hashCode());
    assertTrue(!built.equals(copy));
  }

  @Test
  public void nanoMessageRoundTripsThroughItsBytes() throws Exception {
    // Nano messages expose public fields, and the repeated field is a plain array set all at once.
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
    // totalFrames is compared as a Long object, so the field holds a boxed value.
    assertEquals(Long.valueOf(120L), back.stats[0].totalFrames);
    assertArrayEquals(bytes, MessageNano.toByteArray(back));
  }
}
