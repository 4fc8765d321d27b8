package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * A lite message of the app manifest.
 * Its class is missing and its fields are not known: it keeps the bytes it reads as unknown
 * fields and writes them back unchanged.
 */
public final class UsesSdk extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  public static final UsesSdk DEFAULT_INSTANCE = new UsesSdk();

  static {
    ProtoHelper.registerDefaultInstance(UsesSdk.class, DEFAULT_INSTANCE);
  }

  private UsesSdk() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new UsesSdk();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (UsesSdk.class) {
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
