/*
 * Callable that reads the File from an already completed future and returns a completed future of
 * a CachedFileEntry wrapping it, with false as the second constructor argument.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Callable;

public final class FileWrapCallable implements Callable {
    public final ListenableFuture fileFuture;

    @Override
    public final Object call() throws Exception {
        ListenableFuture future = this.fileFuture;
        File file = (File) FutureResults.getDone(future);
        CachedFileEntry entry = new CachedFileEntry(file, false);
        return FutureResults.immediate(entry);
    }

    public FileWrapCallable(ListenableFuture fileFuture) {
        this.fileFuture = fileFuture;
    }
}
