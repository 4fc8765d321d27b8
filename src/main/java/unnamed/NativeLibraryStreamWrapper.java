/*
 * Loads native libraries from the app's native library directory, then wraps a stream in an
 * enabled NativeInputStream. The no-arg constructor leaves both fields null, and wrapStream
 * dereferences them.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import java.io.IOException;
import java.io.InputStream;

public final class NativeLibraryStreamWrapper {
  private Context context;
  private LibraryLoader libraryLoader;

  public NativeLibraryStreamWrapper() {}

  @InjectConstructor
  public NativeLibraryStreamWrapper(Context context, LibraryLoader libraryLoader) {
    this.context = context;
    this.libraryLoader = libraryLoader;
  }

  public final InputStream wrapStream(InputStream stream) throws IOException {
    // The load happens on every call, before the wrapper is built.
    loadNativeLibraries();
    NativeInputStream nativeStream = new NativeInputStream(stream);
    nativeStream.settings.enabled = true;
    return nativeStream;
  }

  public final void loadNativeLibraries() {
    libraryLoader.loadNativeLibrary(context.getApplicationInfo().nativeLibraryDir);
  }
}
