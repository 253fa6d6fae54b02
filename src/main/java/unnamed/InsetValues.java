/*
 * Holds four edge insets as an immutable value, equal to another only when all four amounts match,
 * with NONE as the shared zero instance.
 */
package unnamed;

import java.util.Objects;

// Four inset amounts in pixels, one per edge.
public final class InsetValues {
    public static final InsetValues NONE = new InsetValues(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type compares unequal.
        if (!(obj instanceof InsetValues)) {
            return false;
        }
        InsetValues other = (InsetValues) obj;
        return left == other.left && top == other.top && right == other.right && bottom == other.bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal values always share a hash;
        // new InsetValues(0, 0, 0, 0) equals NONE.
        return Objects.hash(left, top, right, bottom);
    }
}
