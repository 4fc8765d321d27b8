package unnamed;

/**
 * A reflective call or lookup that failed; unchecked, so the handler methods that name it need not
 * declare it to their callers.
 */
public class MethodInvocationException extends RuntimeException {}
