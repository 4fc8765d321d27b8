/*
 * Creates HeapBackedPipe instances and reads its injected flag once, at construction. The pipe
 * constructor checks that flag to decide whether to refuse capacities larger than the available
 * heap.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class HeapPipeFactory implements PipeFactory {
  public final boolean enabled;

  @Inject
  public HeapPipeFactory(SafePhenotypeFlag flag) {
    this.enabled = (Boolean) flag.get();
  }

  @Override // unnamed.PipeFactory
  public final BufferPipe createPipe(int capacity, LoggingContext log) {

    return new HeapBackedPipe(this, capacity, log);
  }
}
