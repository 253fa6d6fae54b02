/*
 * Holds one account request: a version, an Android account, a request code and a Google sign-in
 * account, each final and set once by the constructor.
 */
package unnamed;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountRequest {
  public final int version;
  public final Account account;
  public final int requestCode;
  public final GoogleSignInAccount signInAccount;

  public AccountRequest(
      int version, Account account, int requestCode, GoogleSignInAccount signInAccount) {
    this.version = version;
    this.account = account;
    this.requestCode = requestCode;
    this.signInAccount = signInAccount;
  }
}
