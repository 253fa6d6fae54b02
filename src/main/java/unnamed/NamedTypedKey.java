/*
 * Subclass of TypedKey that adds nothing, handing the serializer and id straight to the superclass
 * constructor.
 */
package unnamed;

public final class NamedTypedKey extends TypedKey {
    public NamedTypedKey(KeySerializer serializer, String id) {
        super(serializer, id);
    }
}
