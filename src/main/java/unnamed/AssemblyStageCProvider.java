/*
 * Singleton provider whose get() wraps the splitPatchStreamMethod handle in a new
 * ImmediateProvider on every call.
 */
package unnamed;

public final class AssemblyStageCProvider implements Provider2 {
  public static final AssemblyStageCProvider INSTANCE = new AssemblyStageCProvider();
  
  private AssemblyStageCProvider() {}
  
  @Override
  public final Object get() {
    return new ImmediateProvider(AssemblyMethodHandles.splitPatchStreamMethod);
  }
}
