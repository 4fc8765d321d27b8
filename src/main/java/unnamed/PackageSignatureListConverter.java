/*
 * Singleton converter that decodes PackageSignatureList bytes, parsing against the type's default
 * instance with ProtoHelper.parseFrom and declaring IOException.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

public final class PackageSignatureListConverter implements PhenotypeFlag$BytesConverter {
  public static final PackageSignatureListConverter INSTANCE = new PackageSignatureListConverter();

  private PackageSignatureListConverter() {
  }

  @Override
  public final Object a(byte[] bytes) throws java.io.IOException {
    return (PackageSignatureList) ProtoHelper.parseFrom(PackageSignatureList.defaultInstance, bytes);
  }
}
