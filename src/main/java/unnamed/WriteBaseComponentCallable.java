/*
 * Task for an executor that writes one component file. It resolves the target file in the
 * workspace, fetches the stream for the request through the assembler's fetcher with params the
 * assembler builds from the request, and copies it into that file. All inputs are fixed at
 * construction, so the work runs only when call() is invoked.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.concurrent.Callable;

/**
 * Writes the base component stream for one request into its file in the workspace; call() always
 * returns null.
 */
final class WriteBaseComponentCallable implements Callable {
   public final ApkAssembler assembler;
   public final java.io.File workspace;
   public final AssemblyStreamMetadata componentType;
   public final ClientRequest spec;
   public final LoggingContext loggingContext;

   public WriteBaseComponentCallable(ApkAssembler assembler, java.io.File workspace, AssemblyStreamMetadata componentType, ClientRequest spec, LoggingContext loggingContext) {
      this.assembler = assembler;
      this.workspace = workspace;
      this.componentType = componentType;
      this.spec = spec;
      this.loggingContext = loggingContext;
   }

   /**
    * Any IOException from resolving the path, fetching or copying reaches whoever runs this
    * callable, with nothing written for it to catch.
    */
   @Override
   public final Object call() throws java.io.IOException {
      // ApkAssembler.componentFile picks the target from the workspace, the component type and the
      // request, so the same three inputs always name the same file.
      java.io.File file = ApkAssembler.componentFile(workspace, componentType, spec);
      // The fetch id is keyed by the target file's canonical path, so each output file gets its
      // own identifier; getCanonicalPath may throw IOException.
      IoUtils2.copyToFile(
         assembler.streamFetcher.fetch(
            StreamIdentifier.of("base-component", file.getCanonicalPath()), assembler.paramsFactory.create(spec), loggingContext
         ),
         file
      );
      // The result is the written file on disk, not a return value.
      return null;
   }
}
