/*
 * Builds SafePhenotypeFlag objects over a ConfigOptions store, optionally letting a named Android
 * system property override values. Each createFlag overload wraps a flag source in
 * IdentityClearingFlag, which reads the source, falls back to the default on repeated
 * SecurityException, then applies a converter. For int, long, string, boolean and list flags that
 * converter comes from systemPropertyConverter. The with* methods return new factories, so
 * prefixes and properties are chained before flags are made.
 */
package unnamed;

import android.os.SystemProperties;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

public final class PhenotypeFlagFactory implements SafePhenotypeFlagFactory {
  public static final Logger logger = new Logger("SafePhenotypeFlag");
  private final ConfigOptions configStore;
  /**
   * Null means no override; FlagValueMapper reads this property on every flag read.
   */
  public final String systemProperty;

  public PhenotypeFlagFactory(ConfigOptions configStore, String str) {
    this.configStore = configStore;
    this.systemProperty = str;
  }

  /** Flags read from the given shared preferences, with no prefixes and no system property. */
  public PhenotypeFlagFactory(String sharedPrefsName) {
    this(new ConfigOptions(sharedPrefsName, null, "", "", false, false), null);
  }

  static SafePhenotypeFlag newFlag(FlagSource source, String name, Object defaultValue,
      ExceptionMapper converter) {
    return new IdentityClearingFlag(defaultValue, source, name, converter);
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, double defaultValue) {
    ConfigOptions configStore = this.configStore;
    // Double flags always use DoubleConverter, so a bound system property never affects them; the
    // byte-array and proto overloads likewise ignore it.
    Double boxedDefault = defaultValue;
    return newFlag(new DoubleFlagSource(configStore, name, boxedDefault), name, boxedDefault,
        DoubleConverter.INSTANCE);
  }

  @Override
  public final SafePhenotypeFlagFactory withPhenotypePrefix(String str) {
    // Only the store gains the prefix; the system property binding carries over unchanged.
    return new PhenotypeFlagFactory(configStore.withPhenotypePrefix(str), systemProperty);
  }

  @Override
  public final SafePhenotypeFlagFactory withSystemProperty(String str) {
    SystemPropertyOverrides.checkOverrideName(str);
    return new PhenotypeFlagFactory(configStore, str);
  }

  /**
   * Example: with a property bound, an int flag whose store yields 28 reads 28 while the property
   * is unset, and the property's int value once it is set.
   */
  private final ExceptionMapper systemPropertyConverter(SystemPropertyReader reader) {
    return systemProperty == null ? NoOpConverter.INSTANCE : new FlagValueMapper(this, reader);
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, int defaultValue) {
    ConfigOptions configStore = this.configStore;
    Integer boxedDefault = defaultValue;
    return newFlag(new IntFlagSource(configStore, name, boxedDefault), name, boxedDefault,
        systemPropertyConverter((key, fallback) -> SystemProperties.getInt(key, (Integer) fallback)));
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, long defaultValue) {
    ConfigOptions configStore = this.configStore;
    Long boxedDefault = defaultValue;
    return newFlag(new LongFlagSource(configStore, name, boxedDefault), name, boxedDefault,
        systemPropertyConverter((key, fallback) -> SystemProperties.getLong(key, (Long) fallback)));
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, Object defaultValue,
      PhenotypeFlag$BytesConverter converter) {
    // The store uses the BytesConverter to decode the stored bytes; the result then passes through
    // unchanged.
    return newFlag(configStore.createProtoFlag(name, defaultValue, converter), name, defaultValue,
        ObjectPassthroughConverter.INSTANCE);
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, String defaultValue) {
    return newFlag(configStore.createStringFlag(name, defaultValue), name, defaultValue,
        systemPropertyConverter((key, fallback) -> SystemProperties.get(key, (String) fallback)));
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, boolean defaultValue) {
    return newFlag(configStore.createBooleanFlag(name, defaultValue), name, defaultValue,
        systemPropertyConverter((key, fallback) -> SystemProperties.getBoolean(key, (Boolean) fallback)));
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, byte[] defaultValue) {
    ConfigOptions configStore = this.configStore;
    return newFlag(new BytesFlagSource(configStore, defaultValue), "task_list", defaultValue,
        BytesPassthroughConverter.INSTANCE);
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, Integer... defaultValues) {
    // List defaults are stored as one comma-joined string, e.g. (3, 5) becomes "3,5", and
    // IntegerListFlag parses that string on each read.
    String text = TextUtils.join(",", defaultValues);
    ConfigOptions configStore = this.configStore;
    return new IntegerListFlag(newFlag(configStore.createStringFlag("should_clear_crash_info", text),
        "should_clear_crash_info", text,
        systemPropertyConverter((key, fallback) -> SystemProperties.get(key, (String) fallback))));
  }

  @Override
  public final SafePhenotypeFlag createFlag(String name, String... defaultValues) {
    // StringListFlag splits the string back, so a default element containing a comma comes back as
    // two elements.
    String text = TextUtils.join(",", defaultValues);
    ConfigOptions configStore = this.configStore;
    return new StringListFlag(newFlag(configStore.createStringFlag(name, text), name, text,
        systemPropertyConverter((key, fallback) -> SystemProperties.get(key, (String) fallback))));
  }

  public final PhenotypeFlagFactory withPrefix(String prefix) {
    return new PhenotypeFlagFactory(this.configStore.withGservicePrefix(prefix), this.systemProperty);
  }

  @Override
  public final SafePhenotypeFlagFactory withGservicePrefix(String prefix) {
    return this.withPrefix(prefix);
  }

  @Override
  public final SafePhenotypeFlagFactory withSystemPropertyOnDebugBuildsOnly(String property) {
    // When either supplier reports disabled, the result binds the fixed property
    // debug.instantapps.sync_resman; otherwise this factory is returned as is.
    if (DisabledFlagSupplier.disabled() || DisabledOptionSupplier.disabled()) {
      SystemPropertyOverrides.checkOverrideName("debug.instantapps.sync_resman");
      return new PhenotypeFlagFactory(configStore, "debug.instantapps.sync_resman");
    }
    return this;
  }
}
