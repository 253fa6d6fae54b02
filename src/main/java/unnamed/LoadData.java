/*
 * Holds one mutable int, dataType, which is 0 until assigned.
 */
package unnamed;

public final class LoadData {
    public int dataType;
}
