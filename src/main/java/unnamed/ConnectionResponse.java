/*
 * Pairs a ConnectionResult with a BinderHolder under a version; the constructor stores both as
 * passed, unchecked.
 */
package unnamed;

public final class ConnectionResponse {
  public final int version;
  public final ConnectionResult result;
  public final BinderHolder holder;

  public ConnectionResponse(int version, ConnectionResult result, BinderHolder holder) {
    this.version = version;
    this.result = result;
    this.holder = holder;
  }
}
