/*
 * IllegalArgumentException reporting an unpaired surrogate, with a message built from the index
 * and length.
 */
package unnamed;

class SurrogateIndexException extends IllegalArgumentException {
    public SurrogateIndexException(int index, int length) {
        super(MessageFormatter.format(index, length, "Unpaired surrogate at index ", " of "));
    }
}
