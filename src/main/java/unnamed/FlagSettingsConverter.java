/*
 * Singleton converter that decodes FlagSettingsProto bytes through ProtoHelper.parseFrom with its
 * default instance, declaring IOException on parse failure.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

public final class FlagSettingsConverter implements PhenotypeFlag$BytesConverter {
  public static final FlagSettingsConverter INSTANCE = new FlagSettingsConverter();

  private FlagSettingsConverter() {
  }

  @Override
  public final Object a(byte[] bytes) throws java.io.IOException {
    return (FlagSettingsProto) ProtoHelper.parseFrom(FlagSettingsProto.defaultInstance, bytes);
  }
}
