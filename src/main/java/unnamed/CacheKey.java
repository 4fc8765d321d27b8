/*
 * Composite key made of a name, an integer sub-id and a tag. Two keys are equal only when all
 * three fields match, but the hash uses the tag alone.
 */
package unnamed;

final class CacheKey {
  public final String name;
  public final Object tag;
  public final int subId;

  @Override
  public final boolean equals(Object obj){
    if (!(obj instanceof CacheKey)) {
      return false;
    }
    CacheKey cachekey = (CacheKey) obj;
    // Both name and tag must be non-null, since equals calls methods on them.
    return cachekey.name.equals(name) && cachekey.subId == subId && cachekey.tag.equals(tag);
  }

  @Override
  public final int hashCode(){
    // Equal keys always share a tag, so they hash alike. Keys that differ only in name or subId
    // land in the same bucket.
    return tag.hashCode();
  }

  public CacheKey(String name, int subId, Object tag) {
    this.name = name;
    this.subId = subId;
    this.tag = tag;
  }
}
