/*
 * Reads unsigned bytes through readByte and combines them low byte first. Java evaluates the left
 * operand first, so the first byte read always becomes the low one.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the little-endian numbers of ZIP records from a stream. */
public final class LittleEndianReader {
  private final InputStream in;

  public LittleEndianReader(InputStream in) {
    this.in = in;
  }

  private int readByte() throws IOException {
    int value = in.read();
    if (value < 0) {
      throw new EOFException();
    }
    return value;
  }

  public int readUnsignedShort() throws IOException {
    return readByte() | (readByte() << 8);
  }

  public int readInt() throws IOException {
    // Bytes 01 02 03 04 give 0x04030201, and a fourth byte of 0x80 or more makes the int negative.
    // Hitting the end of the stream partway through throws EOFException, and the bytes already
    // read stay consumed.
    return readUnsignedShort() | (readUnsignedShort() << 16);
  }
}
