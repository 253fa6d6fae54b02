// Stand-in for AndroidX's OnContextAvailableListener: told when an activity's context becomes available.
package unnamed;

public interface StartupListener {
    void onStartup(ActivityContext context);
}
