package unnamed;

/** A value made by its factory on the first getValue call and kept for every later call. */
public final class LazyValue {
    public LazyFactory factory;
    public Object value;

    public LazyValue(LazyFactory factory) {
        this.factory = factory;
    }

    public final synchronized Object getValue() {
        LazyFactory pending = this.factory;
        if (pending != null) {
            this.value = pending.invoke();
            this.factory = null;
        }
        return this.value;
    }
}
