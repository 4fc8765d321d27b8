/*
 * Holds three int fields that start at 0; the default instance is registered with ProtoHelper at
 * class load, and dynamicMethod maps request numbers to a flag, a new instance, a builder, the
 * default or a parser made once.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * A lite message of the app manifest: uses-sdk as the manifest converter (AtomUtils) fills it and
 * AppCode reads it.
 */
public final class UsesSdk extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  /**
   * Declared before d and the static block, which both read it; static initializers run in textual
   * order.
   */
  public static final UsesSdk DEFAULT_INSTANCE = new UsesSdk();
  /** The default instance under the name the converter uses. */
  public static final UsesSdk d = DEFAULT_INSTANCE;
  /** minSdkVersion. */
  public int a;
  /** targetSdkVersion (0 when not given). */
  public int b;
  /** maxSdkVersion. */
  public int c;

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
        // Double-checked: the local holds one volatile read, and the re-check under the lock lets
        // only one thread build the parser.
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
