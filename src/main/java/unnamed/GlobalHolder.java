package unnamed;

public final class GlobalHolder {
  public static volatile RpcMethod instance;

  private GlobalHolder() {
  }
}
