/*
 * Wraps one assembleComponent call for one named component as a Callable, holding the assembler,
 * request, logging context and name until an executor runs it.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.concurrent.Callable;

/**
 * Defers assembleComponent for one named component so it can run on an executor. Request params
 * are created inside call(), on the executing thread, not at construction.
 */
final class AssembleComponentCallable implements Callable {
   public final ApkAssembler assembler;
   public final ClientRequest spec;
   public final LoggingContext loggingContext;
   public final String name;

   public AssembleComponentCallable(ApkAssembler assembler, ClientRequest spec, LoggingContext loggingContext, String name) {
      this.assembler = assembler;
      this.spec = spec;
      this.loggingContext = loggingContext;
      this.name = name;
   }

   @Override
   public final Object call() {
      // The params come from the assembler's own paramsFactory, built from the same spec that is
      // assembled. The result is returned unchanged, and any unchecked exception reaches whoever
      // runs the Callable.
      return assembler.assembleComponent(
         spec, assembler.paramsFactory.create(spec), loggingContext, name
      );
   }
}
