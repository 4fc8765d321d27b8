/*
 * Stateless type with only an Injectable no-arg constructor. AndroidManifestParserProvider hands a
 * new one to each parser it builds.
 */
package unnamed;

public final class ManifestListener {
    @Injectable
    public ManifestListener() {
    }
}
