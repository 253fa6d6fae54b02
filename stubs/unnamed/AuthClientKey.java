// Stand-in for Play services' client key of the sign-in API: a token that names one API client;
// keys are told apart by identity, and the tag records which API made it.
package unnamed;

public final class AuthClientKey {
  public final byte tag;

  public AuthClientKey(byte tag) {
    this.tag = tag;
  }
}
