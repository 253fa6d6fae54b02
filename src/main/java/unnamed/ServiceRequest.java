/*
 * Carries the values of one service request as final fields, each set once by the constructor in
 * parameter order. The class does no checking and no copying: the arrays, bundle, binder and
 * account are kept as the very references passed in.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequest {
  /**
   * A shared zero-length array for callers with no scopes. Being empty, it has no contents a
   * holder could change.
   */
  public static final Scope[] EMPTY_SCOPE_ARRAY = new Scope[0];
  /**
   * The same shared empty array, for requests that name no features.
   */
  public static final Feature[] EMPTY_FEATURE_ARRAY = new Feature[0];

  public final int version;
  public final int serviceId;
  public final int clientVersion;
  public final String callingPackage;
  public final IBinder binder;
  public final Scope[] scopes;
  public final Bundle extras;
  public final Account account;
  public final Feature[] features;
  public final Feature[] clientFeatures;
  public final boolean signInRequired;
  public final int requestId;
  public final boolean connectionInfoRequested;
  public final String tag;

  /**
   * Each argument is stored unchanged and none is null-checked, so a null scopes or features array
   * stays null in the request.
   */
  public ServiceRequest(
      int version,
      int serviceId,
      int clientVersion,
      String callingPackage,
      IBinder binder,
      Scope[] scopes,
      Bundle extras,
      Account account,
      Feature[] features,
      Feature[] clientFeatures,
      boolean signInRequired,
      int requestId,
      boolean connectionInfoRequested,
      String tag) {
    this.version = version;
    this.serviceId = serviceId;
    this.clientVersion = clientVersion;
    this.callingPackage = callingPackage;
    this.binder = binder;
    this.scopes = scopes;
    this.extras = extras;
    this.account = account;
    this.features = features;
    this.clientFeatures = clientFeatures;
    this.signInRequired = signInRequired;
    this.requestId = requestId;
    this.connectionInfoRequested = connectionInfoRequested;
    this.tag = tag;
  }
}
