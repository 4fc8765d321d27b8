/*
 * Singleton provider whose get() wraps the bufferPatchStreamMethod handle in a new
 * ImmediateProvider on every call.
 */
package unnamed;

public final class AssemblyStageEProvider implements Provider2 {
  public static final AssemblyStageEProvider INSTANCE = new AssemblyStageEProvider();
  
  private AssemblyStageEProvider() {}
  
  @Override
  public final Object get() {
    return new ImmediateProvider(AssemblyMethodHandles.bufferPatchStreamMethod);
  }
}
