/*
 * Bundles seven values for one entry: key, label, description, source and target strings, an int
 * type and an extra string, all final and set by the constructor.
 */
package unnamed;

public final class AuthInfo {
  public final String key;
  public final String label;
  public final String description;
  public final String source;
  public final String target;
  public final int type;
  public final String extra;

  public AuthInfo(
      String key,
      String label,
      String description,
      String source,
      String target,
      int type,
      String extra) {
    this.key = key;
    this.label = label;
    this.description = description;
    this.source = source;
    this.target = target;
    this.type = type;
    this.extra = extra;
  }
}
