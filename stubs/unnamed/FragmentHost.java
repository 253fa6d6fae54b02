// Stand-in for AndroidX's fragment controller, its host callback and its manager in one: the manager is
// attached to a host once.
package unnamed;

public final class FragmentHost {
    public final FragmentHost host = this;
    public final FragmentHost manager = this;
    public FragmentHost attachedHost;

    public FragmentHost(HostActivity activity) {
    }

    public void attach(FragmentHost host, FragmentHost container, Object parent) {
        if (attachedHost != null) {
            throw new IllegalStateException("Already attached");
        }
        this.attachedHost = host;
    }
}
