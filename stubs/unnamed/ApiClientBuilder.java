package unnamed;

// Stand-in for Play services' Api.AbstractClientBuilder. No service is connected here, so it
// builds nothing; it only stands for the API's way of making its client.
public final class ApiClientBuilder {
}
