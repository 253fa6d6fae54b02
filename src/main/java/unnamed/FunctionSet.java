package unnamed;

/** A set of functions; the id picks which one an instance stands for. */
public final class FunctionSet {
	public final byte id;

	public FunctionSet(byte id) {
		this.id = id;
	}
}
