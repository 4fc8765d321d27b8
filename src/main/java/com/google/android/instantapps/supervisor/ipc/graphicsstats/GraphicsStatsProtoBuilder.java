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
  public GraphicsStatsProtoBuilder(ProfileDataAccessor paramProfileDataAccessor)
  {
    profileDataAccessor = paramProfileDataAccessor;
  }
  
  /**
   * Returns the frame time at which the top (100 - p)% of frames begins, walking buckets from the
   * slowest down. Example: counts [5,3,2], total 10, p 50 gives 10 - 5 = 5 to consume. That leaves
   * 5-2=3, then 3-3=0, so index 1's frame time is returned. An empty array gives 0.
   */
  static long findPercentile(int paramInt, long[] paramArrayOfLong, long paramLong)
  {
    int m = (int)paramLong;
    paramInt = m - paramInt * m / 100;
    int k = paramArrayOfLong.length - 1;
    while (k >= 0)
    {
      int i = paramInt - (int)paramArrayOfLong[k];
      int j = k;
      paramInt = i;
      if (i > 0)
      {
        k -= 1;
      }
      else
      {
        if (Build.VERSION.SDK_INT >= 24)
        {
          j = k;
          paramInt = i;
          // On SDK 24 and up the array is normal buckets followed by slow buckets. Index 57 and
          // above map to slow bucket index - 57, matching NUM_NONSLOW_FRAME_BUCKETS_ON_N.
          if (k >= 57)
          {
            j = k - 57;
            return ProfileDataAccessor.frameTimeForSlowFrameCountIndex(j);
          }
        }
        return ProfileDataAccessor.frameTimeForFrameCountIndex(j);
      }
    }
    return 0L;
  }
  
  /**
   * Each field write goes through copyOnWrite and sets its presence bit. A null package name
   * throws before any buffer value is read.
   */
  public GraphicsStatsLog$Stats buildStatsFromBuffer(byte[] paramArrayOfByte, String paramString)
  {
    GraphicsStatsLog$Stats.Builder localBuilder = GraphicsStatsLog$Stats.DEFAULT_INSTANCE.newBuilderForType();
    localBuilder.copyOnWrite();
    GraphicsStatsLog$Stats localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    if (paramString == null) {
      throw new NullPointerException();
    }
    localStats.bitField0 |= 1;
    localStats.packageName = paramString;
    long l2 = profileDataAccessor.getTotalFrameNative(paramArrayOfByte);
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 4;
    localStats.totalFrames = l2;
    l2 = profileDataAccessor.getJankyFrameNative(paramArrayOfByte);
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 8;
    localStats.jankyFrames = l2;
    l2 = profileDataAccessor.getBufferCreationNsNative(paramArrayOfByte);
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 2;
    localStats.bufferCreationNs = l2;
    // Normal buckets are added as entries first, then slow ones, and the percentile lookup relies
    // on this order.
    long[] arrayOfLong1 = profileDataAccessor.getFrameCountsNative(paramArrayOfByte);
    int i = 0;
    while (i < arrayOfLong1.length)
    {
      StatsEntry.Builder localEntryBuilder = StatsEntry.DEFAULT_INSTANCE.newBuilderForType();
      localEntryBuilder.setFrameTime((long)ProfileDataAccessor.frameTimeForFrameCountIndex(i));
      localEntryBuilder.setCount(arrayOfLong1[i]);
      localBuilder.addEntry((StatsEntry)localEntryBuilder.build());
      i += 1;
    }
    if (Build.VERSION.SDK_INT >= 24)
    {
      long[] arrayOfLong2 = profileDataAccessor.getSlowFrameCountsNative(paramArrayOfByte);
      i = 0;
      while (i < arrayOfLong2.length)
      {
        StatsEntry.Builder localEntryBuilder = StatsEntry.DEFAULT_INSTANCE.newBuilderForType();
        localEntryBuilder.setFrameTime((long)ProfileDataAccessor.frameTimeForSlowFrameCountIndex(i));
        localEntryBuilder.setCount(arrayOfLong2[i]);
        localBuilder.addEntry((StatsEntry)localEntryBuilder.build());
        i += 1;
      }
      // Join normal and slow frame counts for the percentile search
      long[][] arrayOfLong3 = { arrayOfLong1, arrayOfLong2 };
      int n = 0;
      for (i = 0; i < 2; i++) {
        n += arrayOfLong3[i].length;
      }
      arrayOfLong1 = new long[n];
      n = 0;
      for (i = 0; i < 2; i++)
      {
        long[] localObject = arrayOfLong3[i];
        int m = localObject.length;
        System.arraycopy(localObject, 0, arrayOfLong1, n, m);
        n += m;
      }
    }
    // On SDK 23 and below, only the normal bucket counts are searched.
    l2 = findPercentile(50, arrayOfLong1, localBuilder.getFrameCount());
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x10;
    localStats.percentile50 = l2;
    l2 = findPercentile(90, arrayOfLong1, localBuilder.getFrameCount());
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x20;
    localStats.percentile90 = l2;
    l2 = findPercentile(95, arrayOfLong1, localBuilder.getFrameCount());
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x40;
    localStats.percentile95 = l2;
    l2 = findPercentile(99, arrayOfLong1, localBuilder.getFrameCount());
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x80;
    localStats.percentile99 = l2;
    // The jank type array must have at least 5 elements. Indexes 0 to 4 fill jankTypeCount0 to
    // jankTypeCount4.
    long[] arrayOfLong4 = profileDataAccessor.getJankTypeCountsNative(paramArrayOfByte);
    l2 = arrayOfLong4[0];
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x100;
    localStats.jankTypeCount0 = l2;
    l2 = arrayOfLong4[1];
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x200;
    localStats.jankTypeCount1 = l2;
    l2 = arrayOfLong4[2];
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x400;
    localStats.jankTypeCount2 = l2;
    l2 = arrayOfLong4[3];
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x800;
    localStats.jankTypeCount3 = l2;
    l2 = arrayOfLong4[4];
    localBuilder.copyOnWrite();
    localStats = (GraphicsStatsLog$Stats)localBuilder.instance;
    localStats.bitField0 |= 0x1000;
    localStats.jankTypeCount4 = l2;
    return (GraphicsStatsLog$Stats)localBuilder.build();
  }
}
