/*
 * Abstracts how a BufferPipe of a given capacity is created, passing a logging context along.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

interface PipeFactory {
  BufferPipe createPipe(int capacity, LoggingContext context);
}
