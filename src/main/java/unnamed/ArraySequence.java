/*
 * Serves a SequenceView straight from an array, which the constructor stores without copying.
 */
package unnamed;

/** An unmodifiable list over an array. */
public final class ArraySequence extends SequenceView {
    public static final ArraySequence EMPTY = new ArraySequence(new Object[0]);

    private final Object[] items;

    public ArraySequence(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
