/*
 * Keeps one shared UrlHandlerClassProvider in a static field, created when the class initializes.
 */
package unnamed;

public final class UrlHandlerClassHolder
{

    public static final UrlHandlerClassProvider urlHandlerProvider = new UrlHandlerClassProvider();

    public UrlHandlerClassHolder()
    {
    }

}
