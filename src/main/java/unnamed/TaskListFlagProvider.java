/*
 * Builds the flag "task_list" under "Supervisor__" from an empty byte array. get() fetches and
 * scopes the factory, creates the flag, registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class TaskListFlagProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "task_list";
        // A byte[] argument selects createFlag's byte-array overload, so the flag is typed by a
        // byte array rather than the String[] or Integer[] the list providers use; zero bytes are
        // supplied.
        final byte[] array = new byte[0];
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, array);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    public TaskListFlagProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }

    public static TaskListFlagProvider create(final Provider factoryProvider) {
        return new TaskListFlagProvider(factoryProvider);
    }
}
