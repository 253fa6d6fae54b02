// Stand-in for Tink's SecretKeyAccess: the token a caller shows to read or write secret key material.
package com.google.crypto.tink;

public final class SecretKeyAccess {
}
