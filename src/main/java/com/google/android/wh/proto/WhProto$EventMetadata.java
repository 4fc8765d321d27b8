/*
 * A lite message that holds optional event details as public fields, beside several int presence
 * words that start at zero. Three static names point at one default instance, created and
 * registered in the static block. dispatchOperation uses the same shifted switch as the other lite
 * messages here: it returns a marker byte, message info built from the default instance, a new
 * instance, a MessageBuilder over the default instance, the default instance itself, or a parser
 * made on first use.
 */
package com.google.android.wh.proto;

import unnamed.ConfigEntry;
import unnamed.Counters;
import unnamed.MessageBuilder;
import unnamed.MetricsBatch;
import unnamed.Notice;
import unnamed.ProbeResultMetadata;
import unnamed.ProtoHelper;
import unnamed.ProtoList;
import unnamed.ProtoList2;
import unnamed.ProtoMessageOrBuilder;
import unnamed.ProtoParser;
import unnamed.ProtoRawMessageInfo;
import unnamed.StorageMetric;
import unnamed.Timing;
import unnamed.UsageReport;

/**
 * The details a logged event carries besides its type and dimensions (the lite form of
 * WhProto.EventMetadata). The callers set its fields under several names, and each caller's part
 * adds the fields it sets. The presence words come first.
 */
public final class WhProto$EventMetadata extends ProtoHelper implements ProtoMessageOrBuilder {
  /**
   * The three names are assigned in the static block rather than inline, so all of them refer to
   * one object.
   */
  public static final WhProto$EventMetadata DEFAULT_INSTANCE;
  public static final WhProto$EventMetadata defaultInstance;
  public static final WhProto$EventMetadata EXTENDABLE_MESSAGE;
  private static volatile ProtoParser PARSER;

  /**
   * Each presence word is a plain int that starts at 0, meaning no field is marked. The code that
   * sets a field decides which word and bit go with it.
   */
  public int bitField;
  public int bitField0;
  public int bitField0_;
  public int bitField1;
  public int bits;
  public int presenceBits;
  public int setFields;

  // Set by the ipc and download parts (p04, p05).
  public WhProto$SecurityInfo securityInfo;
  /**
   * Starts as the shared empty list. Code that adds elements first swaps it for a modifiable copy,
   * as the builder of WhProto$MethodInfo does with isModifiable and mutableCopy.
   */
  public ProtoList2<unnamed.ActivityStateEventList> activityStateEvents = ProtoHelper.emptyProtoList();
  public ConfigEntry configEntry;
  public StorageMetric storageMetric;
  public Counters taskTiming;
  public Notice notice;
  public Timing timing;
  public UsageReport usageReport;
  public MetricsBatch metricsBatch;
  public long dataSurvivalTime;

  // Set by the launch part (p13).
  public ProbeResultMetadata probeResult;
  public ProbeResultMetadata probeResultMetadata;
  public ProbeResultMetadata flags;
  public ProtoList<unnamed.PackageVersion> packageVersions = ProtoHelper.emptyProtoList();
  public unnamed.SettingsRecord settingsRecord;
  public unnamed.DimensionList minigameLoadingDetails_;

  // Set by the shadow / process part (p06).
  public unnamed.ClientInfo clientInfo;

  // Set by the download part (p08).
  public unnamed.SyncRecord syncRecord;

  // Set by the opt-in part (p09).
  public int flowState;
  public int stateDetail;
  public int stateReason;
  public unnamed.DeclineMetric declineMetric;

  // Set by the jobs and logging part (p10): the text an instant app process sent with an event.
  public String eventDetails = "";
  // When a removed or added app was last seen (slot 0x10), and the storage after a removal.
  public long lastSeenTimestamp;
  public long lastSeen;
  public unnamed.MemInfoProto memInfo;
  public unnamed.AppDetails appDetails;

  // Set by the components part (p14): the WorkManager worker event (presence bit 0x80).
  public unnamed.LogFlushEvent logFlushEvent_;

  // Set by the proto part (p02, ApkProviderUtils.logSplitMetadata): the number of split files an
  // assembly gave and how many of them were downloaded (presence bits 0x20000, 0x40000).
  public int splitCount;
  public int downloadedSplitCount;

  static {
    // One instance is created and given to all three names before it is registered, so the
    // registered default is the same object those names return.
    WhProto$EventMetadata metadata = new WhProto$EventMetadata();
    DEFAULT_INSTANCE = metadata;
    defaultInstance = metadata;
    EXTENDABLE_MESSAGE = metadata;
    ProtoHelper.registerDefaultInstance(WhProto$EventMetadata.class, metadata);
  }

  /**
   * Private, so instances come only from the static block and from the new-instance case of
   * dispatchOperation.
   */
  private WhProto$EventMetadata() {
  }

  @Override
  protected final Object dispatchOperation(int operation, Object arg) {
    // Numbers are shifted by one. An operation of 1 reaches case 0 and returns the byte 1, 3
    // reaches case 2 and the message info, and 5 reaches case 4 and a new MessageBuilder over the
    // default instance.
    switch (operation - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WhProto$EventMetadata();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The same double-checked locking as StatsEntry: the volatile field is read once, then
        // checked again under the class lock, so at most one parser is built.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (WhProto$EventMetadata.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoRawMessageInfo(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      // Any other number, including 2, which reaches case 1, returns null.
      default:
        return null;
    }
  }
}
