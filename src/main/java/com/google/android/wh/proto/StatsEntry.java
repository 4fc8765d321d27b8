/*
 * A lite protobuf message whose runtime hooks arrive through dispatch. According to the number
 * asked for, dispatch returns a marker byte, a new instance, a builder, the shared default
 * instance or a parser made on first use. The builder's setters write to the builder's instance
 * and set a presence bit beside each value, so a field set to 0 can be told apart from one never
 * set.
 */
package com.google.android.wh.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * One histogram bucket of the lite graphics stats: how many frames took frameTime ms. bitField0
 * bit 1 marks frameTime as set, bit 2 count. (unnamed.StatsEntry is the nano form.)
 */
public final class StatsEntry extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final StatsEntry DEFAULT_INSTANCE = new StatsEntry();

  public int bitField0;
  public long frameTime;
  public long count;

  static {
    ProtoHelper.registerDefaultInstance(StatsEntry.class, DEFAULT_INSTANCE);
  }

  private StatsEntry() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    // Numbers are shifted by one. A request of 1 reaches case 0 and returns the byte 1, 7 reaches
    // case 6 and the parser, and 2 or 3 fall to default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new StatsEntry();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // Double-checked locking: the volatile field is read once without the lock and read again
        // under the class lock, so concurrent first calls build only one parser.
        if (parser == null) {
          synchronized (StatsEntry.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  /** The builder, with the generated setters of the two fields. */
  public static final class Builder extends MessageBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setFrameTime(long frameTime) {
      copyOnWrite();
      StatsEntry entry = (StatsEntry) instance;
      // OR keeps the bit the other setter may have set, so the setters can be called in any order,
      // and each call sets its bit even when the value is 0.
      entry.bitField0 |= 1;
      entry.frameTime = frameTime;
      return this;
    }

    public Builder setCount(long count) {
      copyOnWrite();
      StatsEntry entry = (StatsEntry) instance;
      entry.bitField0 |= 2;
      entry.count = count;
      return this;
    }
  }
}
