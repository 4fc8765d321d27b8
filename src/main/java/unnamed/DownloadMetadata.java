/*
 * A protobuf-lite message holding a download's key, two string-to-long maps and a set of flat
 * fields. DownloadDataStoreImpl reads the flat fields to rebuild entries stored without a key.
 * Creating instances, builders and the parser all goes through dynamicMethod with an integer code.
 * A registered default instance serves as the shared empty template.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class DownloadMetadata extends ProtoHelper
    implements ProtoMessageOrBuilder {
  /**
   * Volatile so the double-checked creation below publishes a fully built parser to other threads.
   */
  private static volatile ProtoParser parser;
  public static final DownloadMetadata DEFAULT_INSTANCE;
  public int bitField0_;
  public long totalBytes;
  public long lastModifiedTimestamp;
  public DownloadKey key;
  public MapField<String, Long> lastModifiedByUrl;
  public MapField<String, Long> lastModifiedByHash;
  public String sourceId;
  public String cacheKey;
  public ByteString extras;
  
  // Protobuf-lite dispatch for message info, instances, builders and the parser.
  @Override
  protected final Object dynamicMethod(int method, Object argument) {
     // Codes are shifted down by one. For example, callDynamicMethod(7) lands on case 6 and
     // returns the parser.
     switch (method - 1) {
        case 0:
           return (byte) 1;
        case 2:
           {
              // Both map entry descriptors describe string keys with int64 values.
              Object[] objects = {"", "", "", "", "", "", "", "", DownloadMetadataFields.METADATA_FIELD, "", DownloadStateFields.STATE_FIELD};
              return ProtoHelper.newMessageInfo(DEFAULT_INSTANCE, "", objects);
           }
        case 3:
           return new DownloadMetadata();
        case 4:
           return new MessageBuilder(DEFAULT_INSTANCE);
        case 5:
           return DEFAULT_INSTANCE;
        case 6:
           {
              ProtoParser parser = DownloadMetadata.parser;
              if (parser == null) {
                 // Created at most once under the class lock, then shared by all callers.
                 synchronized (DownloadMetadata.class) {
                    parser = DownloadMetadata.parser;
                    if (parser == null) {
                       parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                       DownloadMetadata.parser = parser;
                    }
                 }
              }
              return parser;
           }
        default:
           return null;
     }
  }
  
  private DownloadMetadata() {
     // Maps, strings and extras start empty rather than null; only key stays null, which the store
     // treats as the keyless form.
     this.lastModifiedByUrl = MapField.EMPTY;
     this.lastModifiedByHash = MapField.EMPTY;
     this.sourceId = "";
     this.cacheKey = "";
     this.extras = ByteString.EMPTY;
  }
 
  static {
     DownloadMetadata instance = new DownloadMetadata();
     DEFAULT_INSTANCE = instance;
     // Registers the shared default instance for the DownloadMetadata class.
     registerDefaultInstance(DownloadMetadata.class, instance);
  }
  
  public final MapField getMutableLastModifiedByHash() {
     MapField lastModifiedByHash = this.lastModifiedByHash;
     // The default map is immutable, so it is copied once before the first change; later calls
     // return the same mutable map.
     if(!lastModifiedByHash.isMutable) {
        this.lastModifiedByHash = lastModifiedByHash.mutableCopy();
     }
     return this.lastModifiedByHash;
  }
}
