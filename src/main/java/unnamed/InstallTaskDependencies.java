/*
 * Bundles seven injected providers into public fields. Nothing is resolved at construction; each
 * Provider.get() happens only when the code reading a field calls it.
 */
package unnamed;

import javax.inject.Provider;

final class InstallTaskDependencies {

    public final Provider contextProvider;
    public final Provider stateProvider;
    public final Provider packageProvider;
    public final Provider processProvider;
    public final Provider executorProvider;
    public final Provider handlerProvider;
    public final Provider listenerProvider;

    @InjectConstructor
    public InstallTaskDependencies(Provider contextProvider, Provider stateProvider, Provider packageProvider, Provider processProvider, Provider executorProvider, Provider handlerProvider, Provider listenerProvider) {
        this.contextProvider = contextProvider;
        this.stateProvider = stateProvider;
        this.packageProvider = packageProvider;
        this.processProvider = processProvider;
        // getClass() throws NullPointerException at once when no executor provider is supplied.
        // The other providers are stored without a check.
        executorProvider.getClass();
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.listenerProvider = listenerProvider;
    }
}
