/*
 * A lite message with a string return type and a repeated list of argument strings. dispatch
 * serves a marker byte, instances, the builder, the default instance and a parser made on first
 * use, each chosen by number. The builder grows the list only after making sure it holds a
 * modifiable copy.
 */
package com.google.android.wh.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * The method a violation was found in (the lite form of WhProto.MethodInfo): its return type, and for
 * each argument what it was recognised as. bitField bit 1 marks returnType as set.
 */
public final class WhProto$MethodInfo extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final WhProto$MethodInfo DEFAULT_INSTANCE = new WhProto$MethodInfo();

  public int bitField;
  /**
   * Defaults to an empty string, never null.
   */
  public String returnType = "";
  /**
   * Begins as the shared empty list, which the builder replaces before its first add.
   */
  public ProtoList2<String> arguments = ProtoHelper.emptyProtoList();

  static {
    ProtoHelper.registerDefaultInstance(WhProto$MethodInfo.class, DEFAULT_INSTANCE);
  }

  private WhProto$MethodInfo() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    // Shifted by one like the other lite messages. A request of 4 reaches case 3 and returns a new
    // empty instance, while 2, 3 or any number not listed returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new WhProto$MethodInfo();
      case 4:
        return new Builder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        // Double-checked locking on the volatile field, so concurrent first calls create only one
        // parser.
        if (parser == null) {
          synchronized (WhProto$MethodInfo.class) {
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

  /** The builder, with the generated adder of the repeated arguments field. */
  public static final class Builder extends MessageBuilder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addArgument(String argument) {
      copyOnWrite();
      WhProto$MethodInfo methodInfo = (WhProto$MethodInfo) instance;
      // Example: on a fresh builder the list is the shared empty list, so the first addArgument
      // swaps in a modifiable copy and later adds append to that copy directly.
      if (!methodInfo.arguments.isModifiable()) {
        methodInfo.arguments = ProtoHelper.mutableCopy(methodInfo.arguments);
      }
      methodInfo.arguments.add(argument);
      return this;
    }
  }
}
