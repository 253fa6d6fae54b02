package unnamed;

class SurrogateIndexException extends IllegalArgumentException {
    public SurrogateIndexException(int i, int i2) {
        // The message is built from both ints and the fragments "Unpaired surrogate at index " and
        // " of ".
        super(MessageFormatter.format(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
