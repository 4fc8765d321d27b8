/*
 * A FlagSource with a fixed key and a byte-array default, whose stored value is converted through
 * ConfigOptions.toBytes.
 */
package unnamed;

/**
 * The bytes flag "task_list", the one bytes flag that the factories create. Preferences keep
 * bytes as Base64 text.
 */
final class BytesFlagSource extends FlagSource {
  BytesFlagSource(ConfigOptions options, byte[] defaultValue) {
    super(options, "task_list", defaultValue);
  }

  @Override
  Object convert(Object stored) {
    return ConfigOptions.toBytes(stored);
  }
}
