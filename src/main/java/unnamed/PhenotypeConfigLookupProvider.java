/*
 * Turns an injected String into a prefix-scoped PhenotypeFlagFactory. get() builds a factory from
 * fixed ConfigOptions and returns it narrowed by the string plus '.'. It creates and registers no
 * flag.
 */
package unnamed;

import javax.inject.Provider;

public final class PhenotypeConfigLookupProvider implements Provider {
    private final Provider factoryProvider;

    @Override
    public final Object get() {
        final String s = (String) this.factoryProvider.get();
        final PhenotypeFlagFactory safePhenotypeFlagFactory = new PhenotypeFlagFactory(new ConfigOptions("phenotypeConfigurations", null, "", "", false, false), null);
        // The capacity is the string's length plus one for the separator, so "abc" becomes "abc."
        // without regrowth. A null string turns into "null.", because String.valueOf and append
        // both render null as "null".
        final StringBuilder append = new StringBuilder(String.valueOf(s).length() + 1).append(s);
        final char separator = '.';
        final StringBuilder withSeparator = append.append(separator);
        final String string = withSeparator.toString();
        return safePhenotypeFlagFactory.withPrefix(string);
    }

    public PhenotypeConfigLookupProvider(final Provider factoryProvider) {
        super();
        this.factoryProvider = factoryProvider;
    }
}
