/*
 * Holds the same three public string fields as TrafficSourceData, with no methods.
 */
package unnamed;

public final class TrafficSourceDataBuilder {
   public String callingPackage;
   public String referrerPackage;
   public String referrerUrl;
}
