/*
 * Binder that gives each package a shared-memory stats buffer and keeps recent buffers in a
 * ring-buffer history. The constructor starts loading history from files on the given executor;
 * requestBufferForProcess waits for that load, then finds or creates the package's ActiveBuffer,
 * seeds it from a matching history entry or from zeros, and returns a descriptor for it. When the
 * client's token dies, processDied reads the buffer back, writes it to disk as raw bytes and as a
 * proto, and returns the entry to history. activeBuffers is guarded by this object's monitor.
 */
package com.google.android.instantapps.supervisor.ipc.graphicsstats;

import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.MemoryFile;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.util.RingBuffer;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import unnamed.ElementPredicate;
import unnamed.Preconditions;
import unnamed.ReflectionException;

public class GraphicsStatsCollectService
  extends Binder
{
  public static final int ASHMEM_SIZE;
  public static final String GRAPHICS_STATS_DIR = "graphics_stats";
  public static final String GRAPHICS_STATS_PROTO_DIR = "graphics_stats_proto";
  public static final int HISTORY_SIZE = 20;
  public static final byte[] ZERO_DATA;
  /**
   * Live buffers, at most one per package name; read and changed only while holding this object's
   * lock.
   */
  public final List activeBuffers = new ArrayList();
  public final Context context;
  public final GraphicsStatsProtoBuilder builder;
  public final RingBuffer historicalLog;
  /**
   * Completed with null after history loads, or with the read failure; requests only wait on it
   * and do not fail because of it.
   */
  public final SettableFuture historicalLogInitialized = SettableFuture.create();
  public final Logger logger = new Logger("GraphicsStatsCollectService");
  public final GraphicsStatsReader reader;
  public final ReflectionUtils reflectionUtils;
  public final GraphicsStatsWriter writer;
  
  static
  {
    int i;
    // 464 bytes on SDK levels above 23 and 256 otherwise; every buffer, history entry and
    // ZERO_DATA uses this size.
    if (Build.VERSION.SDK_INT > 23) {
      i = 464;
    } else {
      i = 256;
    }
    ASHMEM_SIZE = i;
    // Zero-filled seed written into a new buffer when the package has no history entry.
    ZERO_DATA = new byte[i];
  }
  
  public GraphicsStatsCollectService(ReflectionUtils paramReflectionUtils, android.content.Context paramContext, GraphicsStatsProtoBuilder paramGraphicsStatsProtoBuilder, GraphicsStatsReader paramGraphicsStatsReader, GraphicsStatsWriter paramGraphicsStatsWriter, java.util.concurrent.Executor paramExecutor)
  {
    historicalLog = new RingBuffer();
    reflectionUtils = paramReflectionUtils;
    context = paramContext;
    builder = paramGraphicsStatsProtoBuilder;
    writer = paramGraphicsStatsWriter;
    reader = paramGraphicsStatsReader;
    // Submitted only after every field is assigned, because the task reads reader and
    // historicalLog and may start at once on another thread.
    paramExecutor.execute(new Runnable()
    {
      public void run()
      {
        GraphicsStatsCollectService.this.initializeHistoricalLog();
      }
    });
  }
  
  private GraphicsStatsCollectService$ActiveBuffer createActiveBufferForProcess(IBinder paramIBinder, final String paramString)
    throws RemoteException, IOException
  {
    // Sized to ASHMEM_SIZE so its contents line up byte for byte with HistoricalData buffers.
    MemoryFile localMemoryFile = new MemoryFile("GFXStats-".concat(String.valueOf(paramString)), ASHMEM_SIZE);
    Preconditions.checkNotNull(localMemoryFile);
    RingBuffer localRingBuffer = historicalLog;
    ElementPredicate localPredicate = new ElementPredicate()
    {
      public boolean evaluate(GraphicsStatsCollectService$HistoricalData paramAnonymousHistoricalData)
      {
        // Null slots never match, so empty parts of the log are skipped.
        return (paramAnonymousHistoricalData != null) && (paramAnonymousHistoricalData.packageName.equals(paramString));
      }
      
      @Override
      public boolean evaluate(Object paramAnonymousObject)
      {
        return evaluate((GraphicsStatsCollectService$HistoricalData)paramAnonymousObject);
      }
    };
    // Take the matching entry out of the log; its slot is refilled from the head slot
    int i = 0;
    Object localObject;
    // Example with elements [A, B, C] and head 0: a match at 2 copies A there and clears the head,
    // leaving [null, B, A]; a match at 0 just clears slot 0. Only the first match is taken, and a
    // scan with no match leaves localObject null.
    for (;;)
    {
      Object[] arrayOfObject = localRingBuffer.elements;
      if (i >= arrayOfObject.length)
      {
        localObject = null;
        break;
      }
      localObject = arrayOfObject[i];
      if (localPredicate.evaluate(localObject))
      {
        int j = localRingBuffer.head;
        if (i == j)
        {
          localRingBuffer.elements[i] = null;
        }
        else
        {
          arrayOfObject = localRingBuffer.elements;
          arrayOfObject[i] = arrayOfObject[j];
          arrayOfObject[j] = null;
        }
        break;
      }
      i += 1;
    }
    GraphicsStatsCollectService$HistoricalData localHistoricalData = (GraphicsStatsCollectService$HistoricalData)localObject;
    byte[] arrayOfByte = ZERO_DATA;
    // Seeds the new buffer with the taken history bytes, so counts carry on from earlier runs, or
    // with zeros.
    localMemoryFile.writeBytes(localHistoricalData != null ? localHistoricalData.buffer : arrayOfByte, 0, 0, ASHMEM_SIZE);
    GraphicsStatsCollectService$ActiveBuffer localActiveBuffer = new GraphicsStatsCollectService$ActiveBuffer(this, paramIBinder, paramString, localMemoryFile, localHistoricalData);
    // Once linked, the ActiveBuffer's binderDied runs when the client's token dies; a failure here
    // is wrapped by the caller.
    localActiveBuffer.token.linkToDeath(localActiveBuffer, 0);
    return localActiveBuffer;
  }
  
  /**
   * Synchronized, so two requests for one package cannot both miss the list and create two
   * buffers.
   */
  private synchronized GraphicsStatsCollectService$ActiveBuffer createOrGetActiveBufferLocked(IBinder paramIBinder, String paramString)
    throws RemoteException
  {
    // A match returns the existing buffer even when a different token is passed; the new token is
    // not linked.
    for (GraphicsStatsCollectService$ActiveBuffer localActiveBuffer : (List<GraphicsStatsCollectService$ActiveBuffer>)activeBuffers) {
      if (localActiveBuffer.packageName.equals(paramString)) {
        return localActiveBuffer;
      }
    }
    try
    {
      GraphicsStatsCollectService$ActiveBuffer localActiveBuffer = createActiveBufferForProcess(paramIBinder, paramString);
      activeBuffers.add(localActiveBuffer);
      return localActiveBuffer;
    }
    catch (Exception localException)
    {
      // Any creation failure, including an IOException from the memory file, reaches the client
      // only as this RemoteException, without its cause.
      throw new RemoteException("Failed to allocate buffer!");
    }
  }
  
  private ParcelFileDescriptor getFileDescriptor(MemoryFile paramMemoryFile)
    throws ReflectionException
  {
    // getFileDescriptor is called on the MemoryFile by name through reflection, and the
    // ParcelFileDescriptor is then made through its FileDescriptor constructor.
    FileDescriptor localFileDescriptor = (FileDescriptor)ReflectionUtils.invokeMethodByName(paramMemoryFile.getClass(), paramMemoryFile, "getFileDescriptor");
    return (ParcelFileDescriptor)ReflectionUtils.newInstance(ParcelFileDescriptor.class, new Class[] { FileDescriptor.class }, localFileDescriptor);
  }
  
  final void initializeHistoricalLog()
  {
    Preconditions.checkNotNull(reader);
    try
    {
      // Fills historicalLog in place before the future completes, so waiters see the loaded
      // entries.
      reader.readFiles(historicalLog);
      historicalLogInitialized.set(null);
      return;
    }
    catch (IOException localIOException)
    {
      logger.error("Failed to read historical data from graphicsstats files.");
      historicalLogInitialized.setException(localIOException);
    }
  }
  
  final void processDied(GraphicsStatsCollectService$ActiveBuffer paramActiveBuffer)
    throws IOException
  {
    synchronized (this)
    {
      // Removed under the lock first, so a new request for this package creates a fresh buffer
      // instead of returning the dying one.
      activeBuffers.remove(paramActiveBuffer);
    }
    GraphicsStatsCollectService$HistoricalData localHistoricalData = paramActiveBuffer.previousData;
    if (localHistoricalData == null)
    {
      // Reuse the slot at the head of the log, or start a fresh entry
      RingBuffer localRingBuffer = historicalLog;
      // When the buffer started without history, the entry at the head slot is taken, and its
      // bytes and name are overwritten below.
      localHistoricalData = (GraphicsStatsCollectService$HistoricalData)localRingBuffer.elements[localRingBuffer.head];
      if (localHistoricalData == null) {
        localHistoricalData = new GraphicsStatsCollectService$HistoricalData();
      }
    }
    // The name this entry held before update overwrites it; both saves receive it next to the new
    // name.
    String str = localHistoricalData.packageName;
    // Saving, closing and re-adding run only when the full ASHMEM_SIZE bytes were read; after a
    // short read none of them run.
    if (localHistoricalData.update(paramActiveBuffer.packageName, paramActiveBuffer.processBuffer))
    {
      buildAndSaveStatsProto(localHistoricalData.buffer, paramActiveBuffer.packageName, str);
      writer.saveBufferToDisk(localHistoricalData.buffer, paramActiveBuffer.packageName, str, new File(context.getFilesDir(), "graphics_stats"));
      paramActiveBuffer.close();
      // Puts the entry back into history, so a later request for the same package can seed from
      // it.
      historicalLog.add(localHistoricalData);
    }
  }
  
  protected void buildAndSaveStatsProto(byte[] paramArrayOfByte, String paramString1, String paramString2)
    throws IOException
  {
    // Proto bytes go to the graphics_stats_proto folder under the app's files directory, next to
    // the raw-buffer folder that processDied writes.
    paramArrayOfByte = builder.buildStatsFromBuffer(paramArrayOfByte, paramString1).toByteArray();
    writer.saveBufferToDisk(paramArrayOfByte, paramString1, paramString2, new File(context.getFilesDir(), "graphics_stats_proto"));
  }
  
  public ParcelFileDescriptor requestBufferForProcess(String paramString, IBinder paramIBinder)
    throws RemoteException
  {
    try
    {
      // Blocks until history has loaded; a load failure or interruption is only logged, and the
      // request continues with whatever the log holds.
      historicalLogInitialized.get();
    }
    catch (InterruptedException|ExecutionException localException)
    {
      logger.error(localException, "Failed to get historicalLog future.");
    }
    MemoryFile localMemoryFile = createOrGetActiveBufferLocked(paramIBinder, paramString).processBuffer;
    ParcelFileDescriptor localParcelFileDescriptor;
    try
    {
      localParcelFileDescriptor = getFileDescriptor(localMemoryFile);
    }
    catch (Exception localException)
    {
      logger.error(localException, "Failed to create file descriptor!");
      // The client gets null when no descriptor can be made, while the ActiveBuffer stays
      // registered.
      localParcelFileDescriptor = null;
    }
    return localParcelFileDescriptor;
  }
}
