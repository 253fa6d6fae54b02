package unnamed;

// Stand-in for Play services' Api.ApiOptions: the options a client of an API is made with.
public interface ClientOptions {
}
