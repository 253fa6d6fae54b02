package unnamed;

public interface ListenerEvent {
    /** Delivers this event to one listener. */
    void invoke(Object listener);
}
