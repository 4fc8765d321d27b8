/*
 * Per-package record that ties a shared-memory buffer to a client's binder token, so that the
 * token's death hands the buffer back to the owning service to be saved.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.os.IBinder;
import android.os.MemoryFile;

import java.io.IOException;

import unnamed.Closeable;

class GraphicsStatsCollectService$ActiveBuffer
  implements IBinder.DeathRecipient, Closeable
{
  public final String packageName;
  /**
   * History entry taken out of the service's log when this buffer was created, or null if the
   * package had none.
   */
  public GraphicsStatsCollectService$HistoricalData previousData;
  public MemoryFile processBuffer;
  public final GraphicsStatsCollectService service;
  public final IBinder token;
  
  GraphicsStatsCollectService$ActiveBuffer(GraphicsStatsCollectService paramGraphicsStatsCollectService, IBinder paramIBinder, String paramString, MemoryFile paramMemoryFile, GraphicsStatsCollectService$HistoricalData paramHistoricalData)
  {
    service = paramGraphicsStatsCollectService;
    packageName = paramString;
    token = paramIBinder;
    processBuffer = paramMemoryFile;
    previousData = paramHistoricalData;
  }
  
  public void binderDied()
  {
    // Unlinks before saving, so this recipient is not left registered; an IOException from saving
    // is only logged.
    token.unlinkToDeath(this, 0);
    try
    {
      service.processDied(this);
      return;
    }
    catch (IOException localIOException)
    {
      service.logger.error(localIOException, "Failed to save graphicsstats data for %s.", packageName);
    }
  }
  
  public void close()
  {
    MemoryFile localMemoryFile = processBuffer;
    // The null check lets close run even when no memory file is held.
    if (localMemoryFile != null) {
      localMemoryFile.close();
    }
  }
}
