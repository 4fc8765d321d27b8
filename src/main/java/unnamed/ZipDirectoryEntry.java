/*
 * Reads the fixed 42 bytes that follow a central directory signature through the little-endian
 * reader. The name is then read, and the extra field and comment skipped, directly on the stream,
 * so the reader and the stream must share one position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * One central directory header of a ZIP archive, read after its signature: the stream is left at
 * the next header.
 */
public final class ZipDirectoryEntry {
  public final int compressionMethod;
  public final long compressedSize;
  public final long uncompressedSize;
  public final long localHeaderOffset;
  public final String fileName;

  public ZipDirectoryEntry(LittleEndianReader reader, InputStream stream) throws IOException {
    reader.readUnsignedShort(); // version made by
    reader.readUnsignedShort(); // version needed
    reader.readUnsignedShort(); // flags
    compressionMethod = reader.readUnsignedShort();
    reader.readInt(); // modification time and date
    reader.readInt(); // crc-32
    // Masked to keep the unsigned 32-bit value: a stored 0xFFFFFFFF becomes 4294967295, not -1.
    compressedSize = reader.readInt() & 0xffffffffL;
    uncompressedSize = reader.readInt() & 0xffffffffL;
    int fileNameLength = reader.readUnsignedShort();
    int extraLength = reader.readUnsignedShort();
    int commentLength = reader.readUnsignedShort();
    reader.readUnsignedShort(); // disk number
    reader.readUnsignedShort(); // internal attributes
    reader.readInt(); // external attributes
    // Also unsigned; it is where the entry's local header starts in the archive.
    localHeaderOffset = reader.readInt() & 0xffffffffL;
    byte[] name = new byte[fileNameLength];
    com.google.common.io.ByteStreams.readFully(stream, name);
    // Name bytes are decoded as UTF-8.
    fileName = new String(name, java.nio.charset.StandardCharsets.UTF_8);
    // Skipping both moves the stream to the next header; skipFully throws EOFException if the
    // stream ends first.
    com.google.common.io.ByteStreams.skipFully(stream, extraLength + commentLength);
  }
}
