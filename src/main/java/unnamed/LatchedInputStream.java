/*
 * Gates reads of a delegate stream. Every read first waits on an optional start latch, and
 * reaching end of stream counts down an optional end latch. Closing drains the delegate, so the
 * end latch still fires.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;

final class LatchedInputStream extends java.io.InputStream {
   private final CountDownLatch startLatch;
   private final InputStream delegate;
   private final CountDownLatch endLatch;

   public LatchedInputStream(CountDownLatch startLatch, InputStream delegate, CountDownLatch endLatch) {
      this.startLatch = startLatch;
      this.delegate = delegate;
      this.endLatch = endLatch;
   }

   private void awaitStart() throws InterruptedIOException {
      // A null start latch means reads never wait.
      if (this.startLatch != null) {
         try {
            this.startLatch.await();
         } catch (InterruptedException e) {
            // Read methods may only throw IOException, so an interruption while waiting is
            // rethrown as InterruptedIOException.
            throw new InterruptedIOException(e.toString());
         }
      }
   }

   @Override
   public int read() throws IOException {
      this.awaitStart();
      int value = this.delegate.read();
      // Every -1 counts the latch down, so asking again after the end counts it down again.
      if (value == -1 && this.endLatch != null) {
         this.endLatch.countDown();
      }

      return value;
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      this.awaitStart();
      int count = this.delegate.read(buffer, offset, length);
      if (count == -1 && this.endLatch != null) {
         this.endLatch.countDown();
      }

      return count;
   }

   @Override
   public void close() throws IOException {
      // Draining reads a byte, skips the rest and loops until read returns -1 (Long.sum(-1, 0) is
      // just -1). That final read fires the end latch even when the caller closes early.
      for(long readCount = this.read(); readCount != Long.sum(-1, 0); readCount = this.read()) {
         this.skip(Long.MAX_VALUE);
      }

      // With an end latch the delegate is shared and stays open.
      if (this.endLatch == null) {
         this.delegate.close();
      }
   }
}
