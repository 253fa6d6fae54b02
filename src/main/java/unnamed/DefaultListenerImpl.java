package unnamed;

/** The listener used when none is given: it does nothing on start or stop. */
public final class DefaultListenerImpl implements StartStopListener {
	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}
}
