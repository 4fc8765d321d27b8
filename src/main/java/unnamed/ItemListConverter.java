/*
 * Singleton converter that decodes ItemListMessage bytes by parsing against its default instance
 * with ProtoHelper.parseFrom.
 */
package unnamed;

import com.google.android.libraries.phenotype.client.PhenotypeFlag$BytesConverter;

public final class ItemListConverter implements PhenotypeFlag$BytesConverter {
  public static final ItemListConverter INSTANCE = new ItemListConverter();

  private ItemListConverter() {
  }

  @Override
  public final Object a(byte[] bytes) throws java.io.IOException {
    return (ItemListMessage) ProtoHelper.parseFrom(ItemListMessage.defaultInstance, bytes);
  }
}
