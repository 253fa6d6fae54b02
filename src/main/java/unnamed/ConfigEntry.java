/*
 * Holds a version, a min and a max int value and an enabled flag, set once; nothing checks their
 * order.
 */
package unnamed;

public final class ConfigEntry {
  public final int version;
  public final int minValue;
  public final int maxValue;
  public final boolean enabled;

  public ConfigEntry(int version, int minValue, int maxValue, boolean enabled) {
    this.version = version;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.enabled = enabled;
  }
}
