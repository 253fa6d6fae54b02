package unnamed;

// Stand-in for Play services' Api.ClientKey: an identity that names an API's client.
public final class ApiClientKey {
}
