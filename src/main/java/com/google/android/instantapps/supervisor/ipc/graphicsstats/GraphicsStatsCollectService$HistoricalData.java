/*
 * Fixed-size copy of one package's stats buffer, ASHMEM_SIZE bytes, kept in the service's history
 * log and refilled in place by either update method.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.os.MemoryFile;

import java.io.IOException;

import unnamed.Preconditions;

final class GraphicsStatsCollectService$HistoricalData
{
  public final byte[] buffer = new byte[GraphicsStatsCollectService.ASHMEM_SIZE];
  public String packageName;
  
  final void update(String paramString, byte[] paramArrayOfByte)
  {
    int i = paramArrayOfByte.length;
    // Any array whose length differs from ASHMEM_SIZE is rejected before the name or buffer is
    // touched.
    Preconditions.checkArgument(i == GraphicsStatsCollectService.ASHMEM_SIZE, "invalid buffer size");
    packageName = paramString;
    System.arraycopy(paramArrayOfByte, 0, buffer, 0, i);
  }
  
  final boolean update(String paramString, MemoryFile paramMemoryFile)
    throws IOException
  {
    // The name is set before the read, so it changes even when a short read makes this return
    // false.
    packageName = paramString;
    return paramMemoryFile.readBytes(buffer, 0, 0, GraphicsStatsCollectService.ASHMEM_SIZE) == GraphicsStatsCollectService.ASHMEM_SIZE;
  }
}
