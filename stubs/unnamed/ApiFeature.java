package unnamed;

// Stand-in for Play services' Feature: a named service feature, at a version, that a call needs.
public final class ApiFeature {
    public ApiFeature(String name, long version) {
    }
}
