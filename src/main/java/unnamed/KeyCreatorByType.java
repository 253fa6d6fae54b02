/*
 * Creates a Tink key for one key family chosen when the instance is built. createKey switches on
 * keyType, casts the generic parameters to that family's parameter class and calls the matching
 * creation method with the same idRequirement. Codes 0 to 27 each map to one family, and any other
 * byte value falls through to SLH-DSA. The cases follow the alphabetical order of the creating
 * class names, so a code is a position in this switch rather than something derived from the
 * parameters.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadKeyManager;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxKeyManager;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.aead.AesGcmKeyManager;
import com.google.crypto.tink.aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesGcmSivKeyManager;
import com.google.crypto.tink.aead.AesGcmSivParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305KeyManager;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;
import com.google.crypto.tink.aead.KmsAeadKeyManager;
import com.google.crypto.tink.aead.KmsEnvelopeAeadKeyManager;
import com.google.crypto.tink.aead.LegacyKmsAeadParameters;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.daead.AesSivKeyManager;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.hybrid.EciesAeadHkdfPrivateKeyManager;
import com.google.crypto.tink.hybrid.EciesParameters;
import com.google.crypto.tink.hybrid.HpkeParameters;
import com.google.crypto.tink.hybrid.internal.HpkePrivateKeyManager;
import com.google.crypto.tink.internal.KeyCreator;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.jwt.JwtEcdsaParameters;
import com.google.crypto.tink.jwt.JwtEcdsaSignKeyManager;
import com.google.crypto.tink.jwt.JwtHmacKeyManager;
import com.google.crypto.tink.jwt.JwtHmacParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1Parameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.jwt.JwtRsaSsaPssParameters;
import com.google.crypto.tink.jwt.JwtRsaSsaPssSignKeyManager;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.keyderivation.internal.PrfBasedDeriverKeyManager;
import com.google.crypto.tink.mac.AesCmacKeyManager;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacKeyManager;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.prf.HkdfPrfKeyManager;
import com.google.crypto.tink.prf.HkdfPrfParameters;
import com.google.crypto.tink.prf.HmacPrfKeyManager;
import com.google.crypto.tink.prf.HmacPrfParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaSignKeyManager;
import com.google.crypto.tink.signature.Ed25519Parameters;
import com.google.crypto.tink.signature.Ed25519PrivateKeyManager;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.MlDsaSignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPkcs1Parameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.crypto.tink.signature.RsaSsaPssSignKeyManager;
import com.google.crypto.tink.signature.SlhDsaParameters;
import com.google.crypto.tink.signature.SlhDsaSignKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingParameters;

import java.security.GeneralSecurityException;

public final class KeyCreatorByType implements KeyCreator {
    /**
     * Fixed per instance, so one creator is needed for each family. Because codes are positions in
     * the switch, renumbering or inserting a case changes which family every stored code selects.
     */
    public final byte keyType;

    public KeyCreatorByType(byte keyType) {
        this.keyType = keyType;
    }

    /**
     * The parameters object must match the family for keyType; a mismatch throws
     * ClassCastException at the cast before any key work, and a GeneralSecurityException from the
     * creating method propagates to the caller. idRequirement is passed through unchanged, so a
     * null Integer reaches the creator as null.
     */
    @Override
    public final Key createKey(Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        switch (keyType) {
            // Example: a creator built with keyType 0 turns AesCmacParameters into an AES-CMAC
            // key, while passing HmacParameters to it fails at the cast.
            case 0: return AesCmacKeyManager.createAesCmacKey((AesCmacParameters) parameters, idRequirement);
            case 1: return AesCmacPrfKeyManager.createAesCmacPrfKey((AesCmacPrfParameters) parameters, idRequirement);
            // Codes 2, 4, 6, 7 and 9 are AEAD families, while 3 and 5 are the streaming AEAD ones,
            // whose parameter classes differ from the plain AEAD ones.
            case 2: return AesCtrHmacAeadKeyManager.createAesCtrHmacAeadKey((AesCtrHmacAeadParameters) parameters, idRequirement);
            case 3: return AesCtrHmacStreamingKeyManager.createAesCtrHmacStreamingKey((AesCtrHmacStreamingParameters) parameters, idRequirement);
            case 4: return AesEaxKeyManager.createAesEaxKey((AesEaxParameters) parameters, idRequirement);
            case 5: return AesGcmHkdfStreamingKeyManager.createAesGcmHkdfStreamingKey((AesGcmHkdfStreamingParameters) parameters, idRequirement);
            case 6: return AesGcmKeyManager.createAesGcmKey((AesGcmParameters) parameters, idRequirement);
            case 7: return AesGcmSivKeyManager.createAesGcmSivKey((AesGcmSivParameters) parameters, idRequirement);
            case 8: return AesSivKeyManager.newKey((AesSivParameters) parameters, idRequirement);
            case 9: return ChaCha20Poly1305KeyManager.createChaChaKey((ChaCha20Poly1305Parameters) parameters, idRequirement);
            case 10: return EcdsaSignKeyManager.createEcdsaKey((EcdsaParameters) parameters, idRequirement);
            // Codes 11 and 16 create hybrid-encryption private keys (ECIES and HPKE), and 12
            // creates an Ed25519 private key.
            case 11: return EciesAeadHkdfPrivateKeyManager.createEciesKey((EciesParameters) parameters, idRequirement);
            case 12: return Ed25519PrivateKeyManager.createEd25519Key((Ed25519Parameters) parameters, idRequirement);
            // Codes 13 and 15 are the HKDF and HMAC PRF families, while 14 is the HMAC MAC family;
            // they take different parameter classes and are not interchangeable.
            case 13: return HkdfPrfKeyManager.createHkdfPrfKey((HkdfPrfParameters) parameters, idRequirement);
            case 14: return HmacKeyManager.createNewHmacKey((HmacParameters) parameters, idRequirement);
            case 15: return HmacPrfKeyManager.createHmacPrfKey((HmacPrfParameters) parameters, idRequirement);
            case 16: return HpkePrivateKeyManager.createHpkeKey((HpkeParameters) parameters, idRequirement);
            // Codes 17 to 20 are the JWT variants, each needing its JWT parameter class rather
            // than the plain signature parameters used by codes 10, 26 and 27.
            case 17: return JwtEcdsaSignKeyManager.createJwtEcdsaKey((JwtEcdsaParameters) parameters, idRequirement);
            case 18: return JwtHmacKeyManager.createJwtHmacKey((JwtHmacParameters) parameters, idRequirement);
            case 19: return JwtRsaSsaPkcs1SignKeyManager.createJwtRsaSsaPkcs1Key((JwtRsaSsaPkcs1Parameters) parameters, idRequirement);
            case 20: return JwtRsaSsaPssSignKeyManager.createJwtRsaSsaPssKey((JwtRsaSsaPssParameters) parameters, idRequirement);
            case 21: return KmsAeadKeyManager.createKmsAeadKey((LegacyKmsAeadParameters) parameters, idRequirement);
            case 22: return KmsEnvelopeAeadKeyManager.createKmsEnvelopeAeadKey((LegacyKmsEnvelopeAeadParameters) parameters, idRequirement);
            case 23: return MlDsaSignKeyManager.createMlDsaKey((MlDsaParameters) parameters, idRequirement);
            // Code 24 goes through the registry's legacy proto path instead of a key manager,
            // taking LegacyProtoParameters.
            case 24: return MutableKeyCreationRegistry.createLegacyProtoKey((LegacyProtoParameters) parameters, idRequirement);
            case 25: return PrfBasedDeriverKeyManager.createPrfBasedDeriverKey((PrfBasedKeyDerivationParameters) parameters, idRequirement);
            case 26: return RsaSsaPkcs1SignKeyManager.createRsaSsaPkcs1Key((RsaSsaPkcs1Parameters) parameters, idRequirement);
            case 27: return RsaSsaPssSignKeyManager.createRsaSsaPssKey((RsaSsaPssParameters) parameters, idRequirement);
            // Any code outside 0 to 27, negative values included, ends here, so an unexpected
            // keyType shows up as a ClassCastException unless the parameters happen to be
            // SlhDsaParameters.
            default: return SlhDsaSignKeyManager.createSlhDsaKey((SlhDsaParameters) parameters, idRequirement);
        }
    }
}
