// Stand-in for Play services' client key of the sign-in API: a token that names one API client;
// keys are told apart by identity.
package unnamed;

public final class AuthClientKey {
  public AuthClientKey(byte tag) {
  }
}
