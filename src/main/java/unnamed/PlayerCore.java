/*
 * Holds one mutable mediaDetails field, which is null until assigned.
 */
package unnamed;

public final class PlayerCore {
    public MediaDetails mediaDetails;
}
