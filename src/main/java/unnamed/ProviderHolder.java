/*
 * Keeps one shared NoArgInjectableProvider, which still builds a new instance on each get.
 */
package unnamed;

public final class ProviderHolder {

    public static final NoArgInjectableProvider provider = new NoArgInjectableProvider();
}
