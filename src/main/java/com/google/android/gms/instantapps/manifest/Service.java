/*
 * A message class with a single default instance, registered with ProtoHelper when the class
 * loads; dynamicMethod answers numbered requests with a flag, a new instance, a builder, that
 * default or a parser made on first use.
 */
package com.google.android.gms.instantapps.manifest;

import unnamed.MessageBuilder;
import unnamed.ProtoHelper;
import unnamed.ProtoList2;
import unnamed.ProtoLists;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;

/**
 * A lite message of the app manifest: a service as the manifest converter (AtomUtils) fills it and
 * AppCode reads it, under their field names.
 */
public final class Service extends ProtoHelper implements ProtoMessageOrBuilder {
  private static volatile ProtoParser PARSER;
  /**
   * Must be declared before i and the static block, since static initializers run in textual order
   * and would otherwise see null.
   */
  public static final Service DEFAULT_INSTANCE = new Service();
  /** The default instance under the name the converter uses. */
  public static final Service i = DEFAULT_INSTANCE;
  /** Whether the service is disabled (the inverse of enabled). */
  public boolean a;
  /** Icon resource id. */
  public int b;
  /** Label resource id. */
  public int c;
  /** Label text, when not a resource. */
  public String d = "";
  /** Class name. */
  public String e = "";
  /** Meta-data entries. */
  public ProtoList2<Metadata> f = ProtoLists.EMPTY;
  /** The atom (split) holding the service. */
  public String g = "";
  /** Intent filters. */
  public ProtoList2<IntentFilter> h = ProtoLists.EMPTY;

  static {
    ProtoHelper.registerDefaultInstance(Service.class, DEFAULT_INSTANCE);
  }

  private Service() {
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Numbers shift down by one: method 1 gives the byte 1, 4 a new empty message, 5 a builder on
    // the default, 6 the default and 7 the parser; any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 3:
        return new Service();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Reads the volatile field once into a local; the re-check under the class lock makes sure
        // only one parser is ever created.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (Service.class) {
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
