package unnamed;

import io.flutter.plugin.common.MethodChannel;

/** An acquireRefresh call waiting for the refresh lock. */
public final class QueuedRequest {
	public final SurfacePlugin plugin;
	public final MethodChannel.Result result;

	public QueuedRequest(SurfacePlugin plugin, MethodChannel.Result result) {
		this.plugin = plugin;
		this.result = result;
	}
}
