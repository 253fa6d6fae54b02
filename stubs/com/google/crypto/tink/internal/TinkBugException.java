// Stand-in for Tink's TinkBugException: only its supplier type, whose get may throw GeneralSecurityException.
package com.google.crypto.tink.internal;

import java.security.GeneralSecurityException;

public final class TinkBugException extends RuntimeException {
    public interface ThrowingSupplier {
        Object get() throws GeneralSecurityException;
    }
}
