/*
 * Holds the buffering inputs that StreamPipeline reads: a per-download strategy plus flag values
 * taken once at construction. mapBufferConfig turns a flag pair into a BufferConfiguration.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class StreamConfiguration {
  public final BackgroundBufferingStrategy sourceConfig;
  public final ItemListMessage streamConfig;
  public final int bufferSize;
  public final int bufferType;

  @InjectConstructor
  public StreamConfiguration(BackgroundBufferingStrategy sourceConfig,
      SafePhenotypeFlag bufferConfigFlag,
      SafePhenotypeFlag bufferSizeFlag, SafePhenotypeFlag bufferTypeFlag) {

    this.sourceConfig = sourceConfig;
    this.bufferSize = (int) bufferSizeFlag.get();
    this.bufferType = (int) bufferTypeFlag.get();
    this.streamConfig = (ItemListMessage) bufferConfigFlag.get();
  }

  /**
   * Types 0 to 2 are kept as they are, and any other type becomes 0, meaning no buffering. The
   * size is always taken from secondValue, so (5, 4096) yields size 4096 and type 0.
   */
  public static BufferConfiguration mapBufferConfig(IntPairMessage pair) {
    int type;

    switch (pair.firstValue) {
      case 0:
        type = 0;
        break;
      case 1:
        type = 1;
        break;
      case 2:
        type = 2;
        break;
      default:
        int originalType = pair.firstValue;
        String.format("Unknown buffer type %d. Client may be too old.", originalType);
        type = 0;
    }

    return BufferConfiguration.of(pair.secondValue, type);
  }
}
