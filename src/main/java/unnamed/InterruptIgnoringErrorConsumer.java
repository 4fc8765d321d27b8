/*
 * Forwards errors to a delegate callback. It silently drops a WrappedException whose unwrapped
 * cause is an InterruptedException or an InterruptedIOException.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class InterruptIgnoringErrorConsumer implements ResultCallback2 {
   public final ResultCallback2 delegate;

   @Override
   public final void accept(Object o) {
      Throwable throwable = (Throwable)o;
      if (throwable instanceof WrappedException) {
         WrappedException exception = (WrappedException)throwable;
         Throwable error = ThrowableUtils.unwrap(exception);
         boolean isInstanceof = true;
         isInstanceof = isInstanceof && !(error instanceof InterruptedException);
         isInstanceof = isInstanceof && !(error instanceof InterruptedIOException);
         if (isInstanceof) {
            // The wrapper itself is forwarded, not the unwrapped cause.
            this.delegate.accept(throwable);
         }
      } else {
         // An interrupt exception that arrives unwrapped is still forwarded; only wrapped ones are
         // filtered out.
         this.delegate.accept(throwable);
      }
   }

   public InterruptIgnoringErrorConsumer(ResultCallback2 delegate) {
      this.delegate = delegate;
   }
}
