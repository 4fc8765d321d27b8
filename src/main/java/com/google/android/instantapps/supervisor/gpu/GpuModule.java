/*
 * Maps each native GPU helper interface to its Impl class. Consumers that ask for the interface
 * receive whatever instance the graph builds for the matching Impl.
 */
package com.google.android.instantapps.supervisor.gpu;

import dagger.Module;
import dagger.Provides;

/** Binds the native GPU helpers to the interfaces their users take. */
@Module
public class GpuModule {

  @Provides
  GpuClientCreatorNative provideGpuClientHelperNative(GpuClientCreatorNativeImpl impl) {
    // Returned unchanged; scope and construction of the implementation come from its own
    // injection, not from this method.
    return impl;
  }

  @Provides
  GpuHostCreatorNative provideGpuHostHelperNative(GpuHostCreatorNativeImpl impl) {
    return impl;
  }

  @Provides
  WindowBufferContainerNative provideWindowBufferContainerNative(
      WindowBufferContainerNativeImpl impl) {
    return impl;
  }

  @Provides
  WindowContainerNative provideWindowContainerNative(WindowContainerNativeImpl impl) {
    return impl;
  }
}
