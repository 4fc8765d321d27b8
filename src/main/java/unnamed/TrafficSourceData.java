/*
 * A mutable holder for three optional strings that describe where a launch came from. It has
 * field-by-field equality, a matching hash and a readable string form. Null fields are allowed and
 * are equal only to null. The fields are public, so changing one after an instance is used as a
 * hash key changes its hash.
 */
package unnamed;

public final class TrafficSourceData {
   public String callingPackage;
   public String referrerPackage;
   public String referrerUrl;

   @Override
   public final int hashCode() {
      String callingPackage = this.callingPackage;
      // Fields are mixed in order: XOR with the running value, then multiply by 1000003. Example:
      // with all three fields null, the result is 1000003 cubed, wrapped to 32 bits.
      int hash = ((callingPackage == null ? 0 : callingPackage.hashCode()) ^ 1000003) * 1000003;
      String referrerPackage = this.referrerPackage;
      hash = (hash ^ (referrerPackage == null ? 0 : referrerPackage.hashCode())) * 1000003;
      String referrerUrl = this.referrerUrl;
      // The last field is XORed in without a final multiply.
      return hash ^ (referrerUrl != null ? referrerUrl.hashCode() : 0);
   }

   /**
    * Leaves all three fields null.
    */
   public TrafficSourceData() {
   }

   public TrafficSourceData(String callingPackage, String referrerPackage, String referrerUrl) {
      this.callingPackage = callingPackage;
      this.referrerPackage = referrerPackage;
      this.referrerUrl = referrerUrl;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // The class is final, so instanceof matches exactly this type.
      if (o instanceof TrafficSourceData) {
         TrafficSourceData other = (TrafficSourceData)o;
         String callingPackage = this.callingPackage;
         // The fields match when both are null or String.equals holds; the first mismatch returns
         // false.
         if (callingPackage == null ? other.callingPackage == null : callingPackage.equals(other.callingPackage)) {
            String referrerPackage = this.referrerPackage;
            if (referrerPackage == null ? other.referrerPackage == null : referrerPackage.equals(other.referrerPackage)) {
               String referrerUrl = this.referrerUrl;
               if (referrerUrl == null ? other.referrerUrl == null : referrerUrl.equals(other.referrerUrl)) {
                  return true;
               }
            }
         }
         return false;
      }
      return false;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TrafficSourceData{callingPackage=");
      builder.append(this.callingPackage);
      builder.append(", referrerPackage=");
      builder.append(this.referrerPackage);
      builder.append(", referrerUrl=");
      builder.append(this.referrerUrl);
      builder.append("}");
      // Null fields print as the text null.
      return builder.toString();
   }
}
