/*
 * Holds five values of one entry, stored unchanged by the constructor; the class adds no behaviour
 * or checks.
 */
package unnamed;

public final class TimestampedEntry {
  public final int version;
  public final String text;
  public final long time;
  public final int number;
  public final boolean enabled;

  public TimestampedEntry(int version, String text, long time, int number, boolean enabled) {
    this.version = version;
    this.text = text;
    this.time = time;
    this.number = number;
    this.enabled = enabled;
  }
}
