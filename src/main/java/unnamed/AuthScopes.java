/*
 * Exposes one shared AuthClientKey built from byte 0, created at class load.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final AuthClientKey DEFAULT = new AuthClientKey((byte) 0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
