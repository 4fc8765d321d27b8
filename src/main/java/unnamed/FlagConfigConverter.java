/*
 * Singleton converter that decodes FlagConfigProto bytes by parsing them against the type's
 * default instance via ProtoHelper.parseFrom, declaring IOException.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

public final class FlagConfigConverter implements PhenotypeFlag$BytesConverter {
  public static final FlagConfigConverter INSTANCE = new FlagConfigConverter();

  private FlagConfigConverter() {
  }

  @Override
  public final Object a(byte[] bytes) throws java.io.IOException {
    return (FlagConfigProto) ProtoHelper.parseFrom(FlagConfigProto.defaultInstance, bytes);
  }
}
