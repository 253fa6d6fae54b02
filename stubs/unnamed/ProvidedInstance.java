// Stand-in for a Firebase component instance handed out as it is by a provider.
package unnamed;

public final class ProvidedInstance {
}
