/*
 * Start/stop callback pair plus a shared DefaultListenerImpl default instance.
 */
package unnamed;

public interface StartStopListener {
    public static final DefaultListenerImpl DEFAULT_LISTENER = new DefaultListenerImpl();

    void onStart();

    void onStop();
}
