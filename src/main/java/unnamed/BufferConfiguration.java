/*
 * A mutable pair of buffer size and buffer type; equals and hashCode compare both fields, so equal
 * pairs act as the same key.
 */
package unnamed;

public final class BufferConfiguration {
  public int bufferSize;
  /**
   * StreamPipeline reads 0 as no buffering, 1 as the heap pipe factory, and any other value as the
   * swappable factory.
   */
  public int bufferType;

  public BufferConfiguration() {}

  public BufferConfiguration(int bufferSize, int bufferType) {
    this.bufferSize = bufferSize;
    this.bufferType = bufferType;
  }

  public static BufferConfiguration of(int bufferSize, int bufferType) {
    return new BufferConfiguration(bufferSize, bufferType);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }

    if (object instanceof BufferConfiguration) {
      BufferConfiguration other = (BufferConfiguration) object;
      return this.bufferSize == other.bufferSize && this.bufferType == other.bufferType;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (bufferSize ^ 1000003) * 1000003 ^ bufferType;
  }

  @Override
  public final String toString() {
    int bufferSize = this.bufferSize;
    int bufferType = this.bufferType;

    // 67 is only the initial capacity, and longer values still fit.
    StringBuilder sb = new StringBuilder(67);
    sb.append("BufferConfiguration{bufferSize=").append(bufferSize).append(", bufferType=")
        .append(bufferType).append("}");

    return sb.toString();
  }
}
