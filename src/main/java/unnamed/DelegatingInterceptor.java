/*
 * Runs each outgoing call with the stored credentials: it builds new CallSettings from the given
 * ones, sets their credentials field and asks the next channel for the call.
 */
package unnamed;

public final class DelegatingInterceptor implements CallInterceptor {
  /**
   * Set once in the constructor and applied to every call this interceptor handles.
   */
  private final RpcCredentials delegate;

  // Attaches the credentials to a copy of the call options.
  @Override
  public final RpcCall interceptCall(
      RpcMethod channel,
      CallSettings callOptions,
      RpcChannel next) {
    RpcCredentials interceptor = this.delegate;
    CallSettings options = new CallSettings(callOptions);
    options.credentials = interceptor;
    return next.newCall(channel, options);
  }

  public DelegatingInterceptor(RpcCredentials delegate) {
    this.delegate = delegate;
  }
}
