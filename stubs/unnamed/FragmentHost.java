// Stand-in for AndroidX's fragment controller, its host callback and its manager in one: the manager is
// attached to a host and container once.
package unnamed;

public final class FragmentHost {
    public final HostActivity activity;
    public final FragmentHost host = this;
    public final FragmentHost manager = this;
    public FragmentHost attachedHost;
    public FragmentHost container;
    public Object parent;

    public FragmentHost(HostActivity activity) {
        this.activity = activity;
    }

    public void attach(FragmentHost host, FragmentHost container, Object parent) {
        if (attachedHost != null) {
            throw new IllegalStateException("Already attached");
        }
        this.attachedHost = host;
        this.container = container;
        this.parent = parent;
    }
}
