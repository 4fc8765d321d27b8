/*
 * Empty type whose no-argument constructor is marked for injection.
 */
package unnamed;

public final class NoArgInjectable {

    @Inject
    public NoArgInjectable() {

    }
}
