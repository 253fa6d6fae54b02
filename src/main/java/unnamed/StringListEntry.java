/*
 * Pairs a name with a list of strings; the list reference is stored, not copied.
 */
package unnamed;

import java.util.List;

public final class StringListEntry {
  public final String name;
  public final List<String> values;

  public StringListEntry(String name, List<String> values) {
    this.name = name;
    this.values = values;
  }
}
