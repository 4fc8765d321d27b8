/*
 * Applies a BSDIFF43 patch as a stream. The patch bytes arrive through the wrapped input stream,
 * and the random-access file supplies the base bytes that the patch is applied to. The first read
 * checks the signature and takes the total output length. After that, each control record gives a
 * diff length (base bytes plus delta bytes), a copy length (bytes taken straight from the patch),
 * and a signed seek for the base file. read() hands each step to a DeltaSource built around this
 * stream, and readControl, readAddBytes and readCopyBytes advance the counters that every
 * synchronized method shares. close() releases both inputs and, when stats are enabled, logs one
 * metrics event.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.common.io.ByteStreams;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class BsDiffInputStream
  extends SingleByteInputStream
{
  /**
   * Its enabled flag picks which DeltaSource is used and decides whether close() emits metrics;
   * its finished flag makes that emission happen at most once.
   */
  public final BsDiffLogger stats;
  private final InputStream input;
  /**
   * Holds base-file bytes that are then summed in place with the delta bytes, so its 8192-byte
   * size caps every add chunk.
   */
  private final byte[] addBuffer;
  /**
   * Receives the delta bytes read from the patch stream; it is the same size as addBuffer, so the
   * two stay index-aligned.
   */
  private final byte[] diffBuffer;
  /**
   * The base file: readControl positions it with seek, and readFully in readAddBytes advances it
   * by each add chunk.
   */
  private final RandomAccessFile patchFile;
  private boolean headerRead = false;
  /**
   * Output bytes still to be produced, taken from the header; every add or copy chunk subtracts
   * from it, and read() returns -1 once it reaches zero.
   */
  private long remainingBytes;
  private DeltaSource controlReader;
  private long diffRemaining;
  private long copyRemaining;
  /**
   * Absolute base-file position for the next control record. It starts at 0 and grows by the diff
   * length plus the signed seek delta of every record.
   */
  private long nextControlOffset;
  
  public BsDiffInputStream(InputStream stream, RandomAccessFile patchFile, BsDiffLogger stats)
  {
    // Buffering matters because readOffset pulls each control value one byte at a time.
    this.input = new BufferedInputStream(stream, 4096);
    this.patchFile = patchFile;
    this.addBuffer = new byte[8192];
    this.diffBuffer = new byte[8192];
    this.stats = stats;
  }
  
  /**
   * Makes a single read that may return fewer bytes than requested, so callers must use the
   * returned count. End of stream becomes an IOException instead of -1.
   */
  private static int readChecked(InputStream stream, byte[] buffer, int offset, int length)
    throws IOException
  {
    int read = stream.read(buffer, offset, length);
    if (read == -1) {
      throw new IOException("unexpected EOF");
    }
    return read;
  }
  
  /**
   * Runs lazily from read() and does nothing after the first success. It reads the 16-byte
   * signature and the 8-byte output length, then zeroes the segment counters so that the first
   * read() pulls a control record. headerRead is set only after everything has succeeded.
   */
  private final synchronized void readHeader()
    throws IOException
  {
    if (this.headerRead) {
      return;
    }
    InputStream stream = this.input;
    byte[] signature = new byte[16];
    ByteStreams.readFully(stream, signature);
    String magic = new String(signature, StandardCharsets.UTF_8);
    if (!magic.equals("ENDSLEY/BSDIFF43")) {
      throw new IOException("bad BSDIFF signature");
    }
    this.remainingBytes = readOffset(this.input);
    this.diffRemaining = 0L;
    this.copyRemaining = 0L;
    this.nextControlOffset = 0L;
    selectReader();
    this.headerRead = true;
  }
  
  /**
   * TrackingDeltaSource is used only when stats are enabled; otherwise DirectDeltaSource is used.
   */
  private final synchronized void selectReader()
  {
    if (!this.stats.enabled) {
      this.controlReader = new DirectDeltaSource(this);
    } else {
      this.controlReader = new TrackingDeltaSource(this);
    }
  }
  
  /**
   * Produces one add chunk of at most min(diffRemaining, length, 8192) bytes. The count is fixed
   * by what the patch stream actually returns, and exactly that many base bytes are then read. The
   * two are added byte by byte with wraparound, so base 0xF0 plus delta 0x20 gives 0x10.
   */
  public final synchronized int readAddBytes(byte[] buffer, int offset, int length)
    throws IOException
  {
    int count = readChecked(this.input, this.diffBuffer, 0, (int)Math.min(this.diffRemaining, Math.min(length, this.diffBuffer.length)));
    // readFully throws EOFException if the base file ends before count bytes are read from its
    // current position.
    this.patchFile.readFully(this.addBuffer, 0, count);
    byte[] target = this.addBuffer;
    byte[] delta = this.diffBuffer;
    int blockEnd = count / 8;
    int index = 0;
    // Rounds count down to a multiple of eight for the unrolled loop: a count of 21 gives blockEnd
    // 16, and bytes 16 to 20 are handled by the tail loop.
    blockEnd *= 8;
    // Add the diff bytes onto the old bytes, eight at a time.
    while (index < blockEnd)
    {
      target[index] += delta[index];
      target[(index + 1)] += delta[(index + 1)];
      target[(index + 2)] += delta[(index + 2)];
      target[(index + 3)] += delta[(index + 3)];
      target[(index + 4)] += delta[(index + 4)];
      target[(index + 5)] += delta[(index + 5)];
      target[(index + 6)] += delta[(index + 6)];
      target[(index + 7)] += delta[(index + 7)];
      index += 8;
    }
    while (index < count)
    {
      target[index] += delta[index];
      index++;
    }
    System.arraycopy(this.addBuffer, 0, buffer, offset, count);
    // An add chunk uses up both the total output length and the current diff segment.
    this.remainingBytes -= count;
    this.diffRemaining -= count;
    return count;
  }
  
  @Override
  public final synchronized void close()
  {
    // Both inputs are closed even when stats are disabled, so the base file is released here.
    IoUtils2.closeQuietly(this.input);
    IoUtils2.closeQuietly(this.patchFile);
    BsDiffLogger logger = this.stats;
    // Metrics are built at most once: the finished flag stops a second close() from logging again.
    if ((logger.enabled) && (!logger.finished))
    {
      logger.finished = true;
      OpTimings seekTimings = (OpTimings)logger.opStats.get(PatchOp.SEEK);
      // These checks fail with NullPointerException if opStats has no entry for SEEK, ADD or COPY.
      seekTimings.getClass();
      OpTimings addTimings = (OpTimings)logger.opStats.get(PatchOp.ADD);
      addTimings.getClass();
      OpTimings copyTimings = (OpTimings)logger.opStats.get(PatchOp.COPY);
      copyTimings.getClass();
      // recordBytes(-1) is called only for an operation whose sample count is not a whole multiple
      // of sampleInterval.
      if (seekTimings.sampleCount % logger.sampleInterval != 0) {
        logger.recordBytes(seekTimings, -1L);
      }
      if (addTimings.sampleCount % logger.sampleInterval != 0) {
        logger.recordBytes(addTimings, -1L);
      }
      if (copyTimings.sampleCount % logger.sampleInterval != 0) {
        logger.recordBytes(copyTimings, -1L);
      }
      long endTimeMillis = System.currentTimeMillis();
      LoggingContext loggingContext = logger.loggingContext;
      LogEventBuilder eventBuilder = LogEvent.builderFor(743);
      GeneratedMessageBuilderBase metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.k();
      GeneratedMessageBuilderBase metricsBuilder = MetricsBatch.DEFAULT_INSTANCE.k();
      if (metricsBuilder.b)
      {
        metricsBuilder.n();
        metricsBuilder.b = false;
      }
      MetricsBatch metrics = (MetricsBatch)metricsBuilder.a;
      // Each bit in bitField0_ marks one field as set: 0x1 type, 0x2 name, 0x4 sampleInterval, 0x8
      // start time, 0x10 end time, and 0x20 to 0x80 the seek, add and copy counts.
      int bits = metrics.bitField0_ | 0x1;
      metrics.bitField0_ = bits;
      metrics.type = "BSDIFF_PATCH";
      String name = logger.name;
      name.getClass();
      bits |= 0x2;
      metrics.bitField0_ = bits;
      metrics.name = name;
      int sampleInterval = logger.sampleInterval;
      bits |= 0x4;
      metrics.bitField0_ = bits;
      metrics.sampleInterval = sampleInterval;
      long startTimeMillis = logger.startTimeMillis;
      bits |= 0x8;
      metrics.bitField0_ = bits;
      metrics.startTimeMillis = startTimeMillis;
      bits |= 0x10;
      metrics.bitField0_ = bits;
      metrics.endTimeMillis = endTimeMillis;
      int seekCount = seekTimings.opCount;
      bits |= 0x20;
      metrics.bitField0_ = bits;
      metrics.seekCount = seekCount;
      int addCount = addTimings.opCount;
      bits |= 0x40;
      metrics.bitField0_ = bits;
      metrics.addCount = addCount;
      int copyCount = copyTimings.opCount;
      bits |= 0x80;
      metrics.bitField0_ = bits;
      metrics.copyCount = copyCount;
      // Five repeated lists are appended in turn: seek, add and copy times in nanoseconds, then
      // add and copy byte counts. No byte counts are recorded for seeks.
      List seekTimes = seekTimings.getTimesNanos();
      if (metricsBuilder.b)
      {
        metricsBuilder.n();
        metricsBuilder.b = false;
      }
      MetricsBatch seekMetrics = (MetricsBatch)metricsBuilder.a;
      ProtoIntList protobufList = seekMetrics.seekTimesNanos;
      if (!protobufList.c()) {
        seekMetrics.seekTimesNanos = GeneratedMessageHelpers.r(protobufList);
      }
      RepeatedFieldAppender.f(seekTimes, seekMetrics.seekTimesNanos);
      List addTimes = addTimings.getTimesNanos();
      if (metricsBuilder.b)
      {
        metricsBuilder.n();
        metricsBuilder.b = false;
      }
      MetricsBatch addMetrics = (MetricsBatch)metricsBuilder.a;
      protobufList = addMetrics.addTimesNanos;
      if (!protobufList.c()) {
        addMetrics.addTimesNanos = GeneratedMessageHelpers.r(protobufList);
      }
      RepeatedFieldAppender.f(addTimes, addMetrics.addTimesNanos);
      List copyTimes = copyTimings.getTimesNanos();
      if (metricsBuilder.b)
      {
        metricsBuilder.n();
        metricsBuilder.b = false;
      }
      MetricsBatch copyMetrics = (MetricsBatch)metricsBuilder.a;
      protobufList = copyMetrics.copyTimesNanos;
      if (!protobufList.c()) {
        copyMetrics.copyTimesNanos = GeneratedMessageHelpers.r(protobufList);
      }
      RepeatedFieldAppender.f(copyTimes, copyMetrics.copyTimesNanos);
      List addBytes = addTimings.getByteCounts();
      if (metricsBuilder.b)
      {
        metricsBuilder.n();
        metricsBuilder.b = false;
      }
      MetricsBatch addByteMetrics = (MetricsBatch)metricsBuilder.a;
      protobufList = addByteMetrics.addByteCounts;
      if (!protobufList.c()) {
        addByteMetrics.addByteCounts = GeneratedMessageHelpers.r(protobufList);
      }
      RepeatedFieldAppender.f(addBytes, addByteMetrics.addByteCounts);
      List copyBytes = copyTimings.getByteCounts();
      if (metricsBuilder.b)
      {
        metricsBuilder.n();
        metricsBuilder.b = false;
      }
      MetricsBatch copyByteMetrics = (MetricsBatch)metricsBuilder.a;
      protobufList = copyByteMetrics.copyByteCounts;
      if (!protobufList.c()) {
        copyByteMetrics.copyByteCounts = GeneratedMessageHelpers.r(protobufList);
      }
      RepeatedFieldAppender.f(copyBytes, copyByteMetrics.copyByteCounts);
      MetricsBatch builtMetrics = (MetricsBatch)metricsBuilder.k();
      if (metadataBuilder.b)
      {
        metadataBuilder.n();
        metadataBuilder.b = false;
      }
      WhProto$EventMetadata metadata = (WhProto$EventMetadata)metadataBuilder.a;
      builtMetrics.getClass();
      metadata.metricsBatch = builtMetrics;
      // Bit 0x2 on the metadata marks the metrics batch as present before the event is built.
      metadata.bitField0_ |= 0x2;
      eventBuilder.eventMetadata = (WhProto$EventMetadata)metadataBuilder.k();
      loggingContext.setLoggingListener(eventBuilder.build());
    }
  }
  
  /**
   * Seeks the base file to the offset computed from the previous record, then reads three signed
   * values: diff length, copy length and seek delta. Each length must lie in 0..remainingBytes,
   * and the new offset must lie in 0..file length. For example, starting at offset 0 with diff 100
   * and delta -20, the add phase reads base bytes 0 to 99 and the next record seeks to 80.
   */
  public final synchronized void readControl()
    throws IOException
  {
    this.patchFile.seek(this.nextControlOffset);
    long value = readOffset(this.input);
    this.diffRemaining = value;
    if ((value < 0L) || (value > this.remainingBytes)) {
      throw new IOException(String.format("bad BSDIFF diff segment length %d", new Object[] { Long.valueOf(value) }));
    }
    value = readOffset(this.input);
    this.copyRemaining = value;
    if ((value < 0L) || (value > this.remainingBytes)) {
      throw new IOException(String.format("bad BSDIFF copy segment length %d", new Object[] { Long.valueOf(value) }));
    }
    value = readOffset(this.input);
    // The offset is advanced from the record start, not from the file pointer, because
    // readAddBytes moves the file pointer forward by the diff length on its own.
    this.nextControlOffset += this.diffRemaining + value;
    if ((this.nextControlOffset < 0L) || (this.nextControlOffset > this.patchFile.length())) {
      throw new IOException(String.format("bad BSDIFF seek target %d (delta=%d)", new Object[] { Long.valueOf(this.nextControlOffset), Long.valueOf(value) }));
    }
  }
  
  @Override
  public final synchronized int read(byte[] buffer, int offset, int length)
    throws IOException
  {
    readHeader();
    if (this.remainingBytes == 0L) {
      return -1;
    }
    // Control records whose diff and copy lengths are both zero are skipped, and more records are
    // fetched until one has data.
    while ((this.diffRemaining == 0L) && (this.copyRemaining == 0L)) {
      this.controlReader.seek();
    }
    if (this.diffRemaining > 0L) {
      return this.controlReader.readAdd(buffer, offset, length);
    }
    return this.controlReader.readCopy(buffer, offset, length);
  }
  
  // Reads an 8-byte little-endian value whose top bit is the sign.
  static long readOffset(InputStream stream)
    throws IOException
  {
    long value = 0L;
    for (int shift = 0; shift < 64; shift += 8)
    {
      int read = stream.read();
      if (read == -1) {
        throw new IOException("unexpected EOF");
      }
      value |= (long)read << shift;
    }
    // This is sign-magnitude, not two's complement: a low byte of 0x05 with a top byte of 0x80
    // reads as -5.
    if ((value & 0x8000000000000000L) != 0L) {
      return -(value & 0x7FFFFFFFFFFFFFFFL);
    }
    return value;
  }
  
  /**
   * Copy chunks come straight from the patch stream into the caller's buffer, limited by
   * copyRemaining, and the base file is not touched.
   */
  public final synchronized int readCopyBytes(byte[] buffer, int offset, int length)
    throws IOException
  {
    int count = readChecked(this.input, buffer, offset, (int)Math.min(this.copyRemaining, length));
    this.remainingBytes -= count;
    this.copyRemaining -= count;
    return count;
  }
}
