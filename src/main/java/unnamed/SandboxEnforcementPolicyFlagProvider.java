/*
 * Creates the String flag "sandbox_enforcement_policy" under "Supervisor__". get() takes the
 * factory and a SystemProperties object from two injected providers and reads
 * "instantapps.sandbox_policy" from the platform. It passes that string to createFlag, registers
 * the flag and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.supervisor.common.SystemProperties;

import javax.inject.Provider;

public final class SandboxEnforcementPolicyFlagProvider implements Provider {
    private final Provider factoryProvider;
    private final Provider systemPropertiesProvider;

    @Override
    public final Object get() {
        final SafePhenotypeFlagFactory safePhenotypeFlagFactory = (SafePhenotypeFlagFactory) this.factoryProvider.get();
        final SystemProperties systemProperties = (SystemProperties) this.systemPropertiesProvider.get();
        final SafePhenotypeFlagFactory withPhenotypePrefix = safePhenotypeFlagFactory.withPhenotypePrefix("Supervisor__");
        final String s = "sandbox_enforcement_policy";
        // Fully qualified because the imported supervisor class already holds the simple name
        // SystemProperties. The platform call returns "deny" when the property is unset or empty,
        // and the string it returns is what createFlag receives.
        final String get = android.os.SystemProperties.get("instantapps.sandbox_policy", "deny");
        final SafePhenotypeFlag safePhenotypeFlag = withPhenotypePrefix.createFlag(s, get);
        FlagRegistry.register(safePhenotypeFlag);
        return safePhenotypeFlag;
    }

    /**
     * Argument order matters: the first provider must yield a SafePhenotypeFlagFactory and the
     * second a SystemProperties, or the casts in get() throw ClassCastException.
     */
    public SandboxEnforcementPolicyFlagProvider(final Provider factoryProvider, final Provider systemPropertiesProvider) {
        super();
        this.factoryProvider = factoryProvider;
        this.systemPropertiesProvider = systemPropertiesProvider;
    }
}
