/*
 * Records the full name of one flag instead of reading any stored value. A caller sets a prefix,
 * creates one flag, then calls consumeFlagName, which returns the prefix joined to the name and
 * clears both fields for the next round. The two fields act as a one-flag state machine: a second
 * prefix, or a second flag before consuming, fails in checkState. withGservicePrefix is ignored,
 * and the system property methods only validate names.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

import java.util.Collections;
import java.util.Objects;

/** Flag factory that returns the default values and remembers the name of the flag it created. */
public final class PhenotypeFlagFactory2 implements SafePhenotypeFlagFactory {
   /**
    * Set by withPhenotypePrefix and cleared by consumeFlagName; null means no prefix has been set
    * yet.
    */
   private String prefix;
   /**
    * Name recorded by the last createFlag. While it is non-null, any further createFlag call
    * throws until the name is consumed.
    */
   private String flagName;

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, double value) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      // The lambda captures the value and boxes it again on each get.
      return () -> Double.valueOf(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, int value) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      return () -> Integer.valueOf(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, long value) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      return () -> Long.valueOf(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, Object value, PhenotypeFlag$BytesConverter converter) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      return new ObjectFlag(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, String value) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      return new StringFlag(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, boolean value) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      return () -> Boolean.valueOf(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String name, byte[] value) {
      Preconditions2.checkState(this.flagName == null);
      // The name argument is ignored; this overload always records task_list.
      this.flagName = "task_list";
      return new BytesFlag(value);
   }

   @Override
   public final SafePhenotypeFlag createFlag(String name, Integer... values) {
      Preconditions2.checkState(this.flagName == null);
      // Likewise records should_clear_crash_info whatever the name, and the flag returns an empty
      // list whatever values were given.
      this.flagName = "should_clear_crash_info";
      return Collections::emptyList;
   }

   @Override
   public final SafePhenotypeFlag createFlag(String flagName, String... values) {
      Preconditions2.checkState(this.flagName == null);
      this.flagName = flagName;
      // The values are ignored; the flag returns an empty list.
      return Collections::emptyList;
   }

   /** Returns the prefixed name of the created flag and resets the factory. */
   public final String consumeFlagName() {
      String prefix = this.prefix;
      // Throws if the prefix step or the create step was skipped.
      Objects.requireNonNull(prefix);
      Objects.requireNonNull(this.flagName);
      // Example: prefix Supervisor__ and name use_routes_from_apk give
      // Supervisor__use_routes_from_apk.
      String fullName = prefix + this.flagName;
      this.prefix = null;
      this.flagName = null;
      return fullName;
   }

   @Override
   public final SafePhenotypeFlagFactory withGservicePrefix(String gservicePrefix) {
      // The gservice prefix is not stored and never becomes part of the recorded name.
      return this;
   }

   @Override
   public final SafePhenotypeFlagFactory withPhenotypePrefix(String prefix) {
      Preconditions2.checkState(this.prefix == null);
      this.prefix = prefix;
      return this;
   }

   @Override
   public final SafePhenotypeFlagFactory withSystemProperty(String property) {
      // Only checks the name; no override value is read.
      SystemPropertyOverrides.checkOverrideName(property);
      return this;
   }

   @Override
   public final SafePhenotypeFlagFactory withSystemPropertyOnDebugBuildsOnly(String property) {
      // The argument is not checked; a fixed name is validated instead.
      SystemPropertyOverrides.checkOverrideName("debug.instantapps.sync_resman");
      return this;
   }
}
