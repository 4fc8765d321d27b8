/*
 * Singleton provider whose get() wraps the getAssembledComponentMethod handle in a new
 * ImmediateProvider on every call.
 */
package unnamed;

public final class AssemblyStageFProvider implements Provider2 {
  public static final AssemblyStageFProvider INSTANCE = new AssemblyStageFProvider();
  
  private AssemblyStageFProvider() {}
  
  @Override
  public final Object get() {
    return new ImmediateProvider(AssemblyMethodHandles.getAssembledComponentMethod);
  }
}
