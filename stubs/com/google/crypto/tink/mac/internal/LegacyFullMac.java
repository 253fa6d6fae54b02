// Stand-in for Tink's LegacyFullMac: an HMAC-SHA256 javax.crypto Mac over a legacy HMAC key's bytes.
package com.google.crypto.tink.mac.internal;

import com.google.crypto.tink.internal.LegacyProtoKey;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class LegacyFullMac {
    public static final String HMAC_TYPE_URL = "type.googleapis.com/google.crypto.tink.HmacKey";

    public static Mac create(LegacyProtoKey key) throws GeneralSecurityException {
        if (!HMAC_TYPE_URL.equals(key.serialization.typeUrl)) {
            throw new GeneralSecurityException("Not an HMAC key: " + key.serialization.typeUrl);
        }
        // Always HMAC-SHA256 with no output prefix, while Tink follows the key's hash and prefix.
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.material, "HmacSHA256"));
        return mac;
    }
}
