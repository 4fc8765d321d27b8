/*
 * Singleton provider whose get() wraps the deleteWorkspaceWhenDoneMethod handle in a new
 * ImmediateProvider on every call.
 */
package unnamed;

public final class AssemblyStageBProvider implements Provider2 {
  public static final AssemblyStageBProvider INSTANCE = new AssemblyStageBProvider();
  
  private AssemblyStageBProvider() {}
  
  @Override
  public final Object get() {
    return new ImmediateProvider(AssemblyMethodHandles.deleteWorkspaceWhenDoneMethod);
  }
}
