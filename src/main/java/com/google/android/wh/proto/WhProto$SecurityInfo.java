/*
 * Keeps one security-info record in public fields, with presence tracked in bitField, and answers
 * generic requests through dispatch. Depending on the code passed, dispatch returns a fresh
 * instance, a MessageBuilder built from the shared default, the default itself, or a parser it
 * builds lazily. The default instance is created and registered once, when the class loads.
 */
package com.google.android.wh.proto;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * A sandbox violation the event metadata carries (the lite form of WhProto.SecurityInfo). bitField
 * marks the fields set: 1 policy, 2 methodSignature, 4 broadcastAction, 8 contentProviderData,
 * 16 serviceName, 32 methodInfo, 64 authority, 128 intentFields, 256 resolvedIntentFields.
 */
public final class WhProto$SecurityInfo extends ProtoHelper implements ProtoMessageOrBuilder {
  /**
   * Volatile, so a parser built under the lock is seen fully constructed by threads that read it
   * without locking.
   */
  private static volatile ProtoParser PARSER;
  public static final WhProto$SecurityInfo DEFAULT_INSTANCE = new WhProto$SecurityInfo();

  public int bitField;
  public String policy = "";
  public String methodSignature = "";
  public String broadcastAction = "";
  public String contentProviderData = "";
  public String serviceName = "";
  public WhProto$MethodInfo methodInfo;
  public String authority = "";
  public int intentFields;
  public int resolvedIntentFields;

  static {
    // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in textual order,
    // so a non-null instance is registered.
    ProtoHelper.registerDefaultInstance(WhProto$SecurityInfo.class, DEFAULT_INSTANCE);
  }

  private WhProto$SecurityInfo() {
  }

  @Override
  public final Object dispatch(int method, Object arg) {
    // The code is shifted down by one: method 1 lands on case 0 and method 7 on case 6. Codes 2
    // and 3, and any unlisted value, fall to default and yield null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new WhProto$SecurityInfo();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked: the unlocked read avoids the lock once a parser exists, and the second
        // read inside the lock stops two threads from each storing their own parser.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (WhProto$SecurityInfo.class) {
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
}
