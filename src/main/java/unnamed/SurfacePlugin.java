package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

/**
 * Joins the surfaces (widgets, notifications, timer, background jobs) to Dart over
 * com.zalsanor.mobile/surfaces. It is registered on every engine, the background one included.
 */
public final class SurfacePlugin implements FlutterPlugin {
	public Context context;
	public MethodChannel channel;

	public SurfacePlugin() {
	}

	@Override
	public void onAttachedToEngine(FlutterPluginBinding binding) {
		this.context = binding.getApplicationContext();
		this.channel = new MethodChannel(binding.getBinaryMessenger(), "com.zalsanor.mobile/surfaces");
		this.channel.setMethodCallHandler(new DispatchHandler(this, (byte) 0));
	}

	@Override
	public void onDetachedFromEngine(FlutterPluginBinding binding) {
		this.channel.setMethodCallHandler(null);
		// A gone engine can neither release the refresh lock nor use it once handed over.
		RefreshLock.waiting.removeIf(request -> ((QueuedRequest) request).plugin == this);
		RefreshLock.release(this);
	}
}
