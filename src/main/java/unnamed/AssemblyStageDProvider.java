/*
 * Singleton provider whose get() wraps the assembleComponentsLegacyMethod handle in a new
 * ImmediateProvider on every call.
 */
package unnamed;

public final class AssemblyStageDProvider implements Provider2 {
  public static final AssemblyStageDProvider INSTANCE = new AssemblyStageDProvider();
  
  private AssemblyStageDProvider() {}
  
  @Override
  public final Object get() {
    return new ImmediateProvider(AssemblyMethodHandles.assembleComponentsLegacyMethod);
  }
}
