/*
 * Turns a raw stats buffer into a GraphicsStatsLog$Stats proto. ProfileDataAccessor reads totals,
 * frame-count buckets and jank-type counts from the buffer, and each bucket becomes a StatsEntry.
 * On SDK N and up the slow-frame buckets are added as well and joined to the normal ones, so
 * findPercentile searches one array for the 50th, 90th, 95th and 99th percentile frame times.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.os.Build;

import com.google.android.wh.proto.GraphicsStatsLog$Stats;
import com.google.android.wh.proto.StatsEntry;

import unnamed.GeneratedMessageBuilder;
import unnamed.Inject;

public class GraphicsStatsProtoBuilder
{
  public static final int NUM_NONSLOW_FRAME_BUCKETS_ON_N = 57;
  public final ProfileDataAccessor profileDataAccessor;
  
  @Inject
  public GraphicsStatsProtoBuilder(ProfileDataAccessor profileDataAccessor)
  {
    this.profileDataAccessor = profileDataAccessor;
  }
  
  /**
   * Walks buckets from the last index down, subtracting counts from the number of frames above the
   * percentile; the first bucket that takes it to zero or below holds the percentile. Example:
   * counts [5, 3, 2], total 10, percentile 90 gives 10 - 9 = 1, and bucket 2 takes it to -1, so
   * bucket 2's time is returned; at 50, bucket 2 leaves 3 and bucket 1 reaches 0. An empty array
   * returns 0, and a zero total returns the last bucket's time.
   */
  static long findPercentile(int percentile, long[] frameCounts, long totalFrames)
  {
    int total = (int)totalFrames;
    int remaining = total - percentile * total / 100;
    int index = frameCounts.length - 1;
    while (index >= 0)
    {
      remaining -= (int)frameCounts[index];
      if (remaining > 0)
      {
        index -= 1;
      }
      else
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
          // On SDK 24 and up the array is normal buckets followed by slow buckets.
          if (index >= NUM_NONSLOW_FRAME_BUCKETS_ON_N)
          {
            // Indexes at or past NUM_NONSLOW_FRAME_BUCKETS_ON_N are read as slow-bucket positions,
            // which holds only while the normal part of the joined array has exactly that many
            // entries.
            return ProfileDataAccessor.frameTimeForSlowFrameCountIndex(index - NUM_NONSLOW_FRAME_BUCKETS_ON_N);
          }
        }
        return ProfileDataAccessor.frameTimeForFrameCountIndex(index);
      }
    }
    return 0L;
  }
  
  public GraphicsStatsLog$Stats buildStatsFromBuffer(byte[] buffer, String packageName)
  {
    GraphicsStatsLog$Stats.Builder builder = GraphicsStatsLog$Stats.DEFAULT_INSTANCE.newBuilderForType();
    // copyOnWrite is called before every direct write to builder.instance, so a message already
    // returned by build is not changed; each write also sets that field's presence bit in
    // bitField0.
    builder.copyOnWrite();
    GraphicsStatsLog$Stats stats = (GraphicsStatsLog$Stats)builder.instance;
    if (packageName == null) {
      // A null name fails here, before any field is written.
      throw new NullPointerException();
    }
    stats.bitField0 |= 1;
    stats.packageName = packageName;
    long value = profileDataAccessor.getTotalFrameNative(buffer);
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 4;
    stats.totalFrames = value;
    value = profileDataAccessor.getJankyFrameNative(buffer);
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 8;
    stats.jankyFrames = value;
    value = profileDataAccessor.getBufferCreationNsNative(buffer);
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 2;
    stats.bufferCreationNs = value;
    long[] frameCounts = profileDataAccessor.getFrameCountsNative(buffer);
    int i = 0;
    while (i < frameCounts.length)
    {
      StatsEntry.Builder entryBuilder = StatsEntry.DEFAULT_INSTANCE.newBuilderForType();
      // Bucket i's time uses the same frameTimeForFrameCountIndex mapping as findPercentile, so
      // entries and percentiles agree.
      entryBuilder.setFrameTime(ProfileDataAccessor.frameTimeForFrameCountIndex(i));
      entryBuilder.setCount(frameCounts[i]);
      builder.addEntry((StatsEntry)entryBuilder.build());
      i += 1;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      long[] slowFrameCounts = profileDataAccessor.getSlowFrameCountsNative(buffer);
      i = 0;
      while (i < slowFrameCounts.length)
      {
        StatsEntry.Builder entryBuilder = StatsEntry.DEFAULT_INSTANCE.newBuilderForType();
        entryBuilder.setFrameTime(ProfileDataAccessor.frameTimeForSlowFrameCountIndex(i));
        entryBuilder.setCount(slowFrameCounts[i]);
        builder.addEntry((StatsEntry)entryBuilder.build());
        i += 1;
      }
      // Join normal and slow frame counts for the percentile search
      long[][] countArrays = { frameCounts, slowFrameCounts };
      // The joined length is summed first, then the normal counts are copied, followed by the slow
      // counts, the order findPercentile expects.
      int n = 0;
      for (i = 0; i < 2; i++) {
        n += countArrays[i].length;
      }
      frameCounts = new long[n];
      n = 0;
      for (i = 0; i < 2; i++)
      {
        long[] counts = countArrays[i];
        int length = counts.length;
        System.arraycopy(counts, 0, frameCounts, n, length);
        n += length;
      }
    }
    // Each percentile's total comes from builder.getFrameCount(), not from the totalFrames field
    // set above; below SDK N only the normal buckets are searched.
    value = findPercentile(50, frameCounts, builder.getFrameCount());
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x10;
    stats.percentile50 = value;
    value = findPercentile(90, frameCounts, builder.getFrameCount());
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x20;
    stats.percentile90 = value;
    value = findPercentile(95, frameCounts, builder.getFrameCount());
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x40;
    stats.percentile95 = value;
    value = findPercentile(99, frameCounts, builder.getFrameCount());
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x80;
    stats.percentile99 = value;
    long[] jankTypeCounts = profileDataAccessor.getJankTypeCountsNative(buffer);
    // Five jank-type slots, indexes 0 to 4, are read, so the accessor's array must hold at least
    // five entries or this throws.
    value = jankTypeCounts[0];
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x100;
    stats.jankTypeCount0 = value;
    value = jankTypeCounts[1];
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x200;
    stats.jankTypeCount1 = value;
    value = jankTypeCounts[2];
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x400;
    stats.jankTypeCount2 = value;
    value = jankTypeCounts[3];
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x800;
    stats.jankTypeCount3 = value;
    value = jankTypeCounts[4];
    builder.copyOnWrite();
    stats = (GraphicsStatsLog$Stats)builder.instance;
    stats.bitField0 |= 0x1000;
    stats.jankTypeCount4 = value;
    return (GraphicsStatsLog$Stats)builder.build();
  }
}
