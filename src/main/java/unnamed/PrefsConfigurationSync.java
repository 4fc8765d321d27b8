/*
 * Configuration sync that writes each received Configurations result into the private (mode 0)
 * SharedPreferences file phenotypeConfigurations, using the held context.
 */
package unnamed;

import com.google.android.gms.phenotype.Configurations;

final class PrefsConfigurationSync extends ConfigurationSync {
  final PhenotypeContext holder;

  public PrefsConfigurationSync(PhenotypeContext phenotypeContext,
      ApiClient apiClient, String str) {
    super(apiClient, str);
    holder = phenotypeContext;
  }

  @Override
  protected final void handleConfigurations(Configurations configurations) {
    ConfigurationSync.writeToPreferences(
        holder.context.getSharedPreferences("phenotypeConfigurations", 0), configurations);
  }
}
