/*
 * The private constructor makes create() the only way to get one. Each call returns a new instance
 * that holds no state.
 */
package unnamed;

/**
 * The LoggingComponent that LoggingModule makes (a component built without modules, by create()).
 * It holds nothing: no file calls a member of its type.
 */
final class DefaultLoggingComponent implements LoggingComponent {
  private DefaultLoggingComponent() {
  }

  static LoggingComponent create() {
    return new DefaultLoggingComponent();
  }
}
