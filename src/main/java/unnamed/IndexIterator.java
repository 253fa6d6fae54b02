/*
 * Yields start, start+1 up to end-1, keeping hasNext in a field that nextInt refreshes after each
 * step, with next boxing what nextInt returns.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Steps through an IndexRange; hasNext is also readable as a field. */
public final class IndexIterator implements Iterator<Integer> {
    public final int end;
    public int next;
    public boolean hasNext;

    public IndexIterator(int start, int end) {
        this.end = end;
        this.next = start;
        // An empty or reversed range, such as (5, 5) or (5, 2), starts with hasNext false, so the
        // first nextInt throws.
        this.hasNext = start < end;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next++;
        // With (0, 2): the first call returns 0, the second returns 1 and sets hasNext false.
        hasNext = next < end;
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
