/*
 * Keeps one shared LoggingConfigProvider in a static field, created when the class initializes.
 */
package unnamed;

public final class LoggingConfigHolder
{

    public static final LoggingConfigProvider loggingConfigProvider = new LoggingConfigProvider();

    public LoggingConfigHolder()
    {
    }

}
