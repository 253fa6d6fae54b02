/*
 * Has no fields; EMPTY is one shared instance created when the class loads.
 */
package unnamed;

public final class EntryMetadata {
    public static final EntryMetadata EMPTY = new EntryMetadata();
}
