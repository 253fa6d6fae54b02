package unnamed;

/**
 * A key known by its id, whose values go through its serializer.
 */
public class TypedKey {
    public final KeySerializer serializer;
    public final String id;

    public TypedKey(KeySerializer serializer, String id) {
        this.serializer = serializer;
        this.id = id;
    }
}
