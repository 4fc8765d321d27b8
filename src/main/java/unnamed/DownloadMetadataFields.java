/*
 * Descriptor for a map field with string keys (default "") and int64 values (default 0), used in
 * DownloadMetadata's message info.
 */
package unnamed;

final class DownloadMetadataFields {
  static final MapEntryInfo METADATA_FIELD;

  static {
    MapEntryInfo mapEntryInfo = MapEntryInfo.forMap(FieldType.STRING, "", FieldType.INT64, 0L);
    METADATA_FIELD = mapEntryInfo;
  }
}
