/*
 * Keeps one gRPC method descriptor in a volatile static field; the private constructor prevents
 * instances.
 */
package unnamed;

public final class GlobalHolder {
  public static volatile io.grpc.MethodDescriptor instance;

  private GlobalHolder() {
  }
}
