/*
 * Singleton provider whose get() wraps the assembleApkMethod handle in a new ImmediateProvider on
 * every call.
 */
package unnamed;

public final class AssemblyStageAProvider implements Provider2 {
  public static final AssemblyStageAProvider INSTANCE = new AssemblyStageAProvider();
  
  private AssemblyStageAProvider() {}
  
  @Override
  public final Object get() {
    return new ImmediateProvider(AssemblyMethodHandles.assembleApkMethod);
  }
}
