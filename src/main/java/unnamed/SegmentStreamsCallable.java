/*
 * Splits one completed input stream into per-segment streams using each ClientRequest's
 * destination offset and length. With exactly one segment, the whole stream is returned as is.
 * Otherwise the segments must be contiguous from offset 0 with non-negative lengths. Empty
 * segments become empty streams, and each non-empty one is a length-limited view of the same
 * shared stream. Those views are chained with CountDownLatches through LatchedInputStream, since
 * they all consume one underlying stream.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class SegmentStreamsCallable
  implements Callable
{
  public final ListenableFuture streamFuture;
  public final List segments;
  
  public SegmentStreamsCallable(ListenableFuture streamFuture, List segments)
  {
    this.streamFuture = streamFuture;
    this.segments = segments;
  }
  
  @Override
  public final Object call() throws Exception
  {
    InputStream stream = (InputStream)Futures.getDone(this.streamFuture);
    ImmutableList result;
    // Zero segments also take this branch and yield an empty list, leaving the input stream
    // unused.
    if (((ImmutableList)this.segments).size() != 1)
    {
      List endpoints = new ArrayList();
      Iterator iterator = ((ImmutableList)this.segments).iterator();
      while (iterator.hasNext())
      {
        Endpoint endpoint = ((ClientRequest)iterator.next()).destination;
        // A request with no destination falls back to the default Endpoint instance.
        if (endpoint == null) {
          endpoint = Endpoint.DEFAULT_INSTANCE;
        }
        endpoints.add(endpoint);
      }
      // Segments must follow each other without gaps and have non-negative lengths.
      Iterator endpointIterator = endpoints.iterator();
      long expectedOffset = 0L;
      while (endpointIterator.hasNext())
      {
        Endpoint endpoint = (Endpoint)endpointIterator.next();
        // Lengths 100, 0 and 50 at offsets 0, 100 and 100 pass. An offset of 120 after a first
        // segment (0, 100) fails with IllegalArgumentException.
        Preconditions.checkArgument(endpoint.offset == expectedOffset);
        Preconditions.checkArgument(endpoint.length >= 0L);
        expectedOffset = endpoint.offset + endpoint.length;
      }
      List streams = new ArrayList(endpoints.size());
      // This finds the last segment with a nonzero length: lengths 100, 0, 50 give index 2. If
      // every segment is empty, the value stays at size - 1 and is never used.
      int lastNonEmpty = endpoints.size() - 1;
      for (int i = endpoints.size() - 1; i >= 0; i--) {
        if (((Endpoint)endpoints.get(i)).length != 0L)
        {
          lastNonEmpty = i;
          break;
        }
      }
      // Non-empty segments are linked by latches; the last one gets none.
      CountDownLatch previousLatch = null;
      for (int i = 0; i < endpoints.size(); i++) {
        if (((Endpoint)endpoints.get(i)).length == 0L)
        {
          streams.add(new ByteArrayInputStream(new byte[0]));
        }
        else
        {
          // With lengths 100, 0, 50, segment 0 gets no previous latch, a 100-byte limit and a new
          // latch L0. Segment 1 becomes an empty stream. Segment 2 gets L0, a 50-byte limit and no
          // latch of its own.
          CountDownLatch latch = i != lastNonEmpty ? new CountDownLatch(1) : null;
          streams.add(new LatchedInputStream(previousLatch, ByteStreams.limit(stream, ((Endpoint)endpoints.get(i)).length), latch));
          previousLatch = latch;
        }
      }
      result = ImmutableList.copyOf(streams);
    }
    else
    {
      result = ImmutableList.of(stream);
    }
    return Futures.immediateFuture(result);
  }
}
