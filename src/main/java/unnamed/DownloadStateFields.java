/*
 * Descriptor for a map field with string keys (default "") and int64 values (default 0), used in
 * DownloadMetadata's message info.
 */
package unnamed;

final class DownloadStateFields {
  static final MapEntryInfo STATE_FIELD;

  static {
    MapEntryInfo mapEntryInfo = MapEntryInfo.forMap(FieldType.STRING, "", FieldType.INT64, 0L);
    STATE_FIELD = mapEntryInfo;
  }
}
