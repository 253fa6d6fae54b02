package unnamed;

import com.zalsanor.surfaces.SessionTimerService;

/** The session timer's tick: redraws its notification with the new elapsed time, once a second. */
public final class ServiceTask implements Runnable {
	public final Object target;
	public final byte tag;

	public ServiceTask(Object target, byte tag) {
		this.target = target;
		this.tag = tag;
	}

	@Override
	public void run() {
		SessionTimerService service = (SessionTimerService) this.target;
		int id = ((Number) service.payload.get("id")).intValue();
		SurfaceNotifications.manager(service).notify(id, SurfaceNotifications.build(service, service.payload));
		service.handler.postDelayed(this, 1000L);
	}
}
