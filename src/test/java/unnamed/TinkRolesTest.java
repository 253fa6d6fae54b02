/*
 * Tests KeyCreatorByType, which builds a Tink Key from parameters chosen by a tag byte. It also
 * tests ModalDispatcher, whose id byte picks between these jobs: serializing and parsing ML-DSA
 * parameters and keys, passing legacy proto keys through, building an HMAC primitive, and
 * supplying registry or AEAD parameter objects. Key material comes from the Key stub's
 * randomMaterial, so each material length follows the parameters' key size. A null SecretKeyAccess
 * stands for no secret access.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.crypto.tink.*;
import com.google.crypto.tink.aead.*;
import com.google.crypto.tink.daead.AesSivParameters;
import com.google.crypto.tink.hybrid.*;
import com.google.crypto.tink.internal.*;
import com.google.crypto.tink.jwt.*;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;
import com.google.crypto.tink.mac.*;
import com.google.crypto.tink.prf.*;
import com.google.crypto.tink.signature.*;
import com.google.crypto.tink.streamingaead.*;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class TinkRolesTest {
    private static final String HMAC = "type.googleapis.com/google.crypto.tink.HmacKey";
    /**
     * Passed wherever secret key material may be read; null grants no access.
     */
    private static final SecretKeyAccess ACCESS = new SecretKeyAccess();

    /**
     * Tag 24 wraps a proto serialization whose single value byte sets the material length. The
     * first test shows byte 40 giving 40 bytes, so 32 here gives the 32-byte key that the HMAC
     * test uses.
     */
    private static LegacyProtoKey legacyKey(String typeUrl) throws GeneralSecurityException {
        LegacyProtoParameters p = new LegacyProtoParameters(new ProtoParametersSerialization(typeUrl, new byte[] {32}));
        return (LegacyProtoKey) new KeyCreatorByType((byte) 24).createKey(p, 9);
    }

    @Test
    public void createKeyPicksTheManagerForEachTag() throws Exception {
        // Each parameters object gets a key size of 16 plus its array index, so the material
        // length shows which parameters a tag took. Indexes 21 and 22 take KMS URIs instead and
        // are expected to give 7 bytes.
        Parameters[] p = {new AesCmacParameters(16), new AesCmacPrfParameters(17), new AesCtrHmacAeadParameters(18),
            new AesCtrHmacStreamingParameters(19), new AesEaxParameters(20), new AesGcmHkdfStreamingParameters(21),
            new AesGcmParameters(22), new AesGcmSivParameters(23), new AesSivParameters(24), new ChaCha20Poly1305Parameters(25),
            new EcdsaParameters(26), new EciesParameters(27), new Ed25519Parameters(28), new HkdfPrfParameters(29),
            new HmacParameters(30), new HmacPrfParameters(31), new HpkeParameters(32), new JwtEcdsaParameters(33),
            new JwtHmacParameters(34), new JwtRsaSsaPkcs1Parameters(35), new JwtRsaSsaPssParameters(36),
            new LegacyKmsAeadParameters("kms://a"), new LegacyKmsEnvelopeAeadParameters("kms://b"), new MlDsaParameters(39),
            new LegacyProtoParameters(new ProtoParametersSerialization(HMAC, new byte[] {40})),
            new PrfBasedKeyDerivationParameters(41), new RsaSsaPkcs1Parameters(42), new RsaSsaPssParameters(43),
            new SlhDsaParameters(44)};
        for (int tag = 0; tag < p.length; tag++) {
            // Every index is used as its own tag, except index 28, which is created under tag -1.
            Key key = new KeyCreatorByType((byte) (tag == 28 ? -1 : tag)).createKey(p[tag], tag);
            // The key keeps the very same parameters object, and its ID requirement is the tag
            // that was passed.
            assertSame(p[tag], key.parameters);
            assertEquals(Integer.valueOf(tag), key.idRequirement);
            assertEquals(tag == 21 || tag == 22 ? 7 : 16 + tag, key.material.length);
        }
        // Tag 23 is expected to build an ML-DSA private key, and it accepts a null ID requirement.
        assertTrue(new KeyCreatorByType((byte) 23).createKey(p[23], null) instanceof MlDsaPrivateKey);
        assertEquals(HMAC, ((LegacyProtoKey) new KeyCreatorByType((byte) 24).createKey(p[24], 1)).serialization.typeUrl);
        // A parameters type that does not match the tag, and a key size no key can have.
        assertThrows(ClassCastException.class, () -> new KeyCreatorByType((byte) 6).createKey(p[14], null));
        // Key size 0 is expected to fail, and the Key stub's randomMaterial rejects any size of 0
        // or less.
        assertThrows(GeneralSecurityException.class, () -> new KeyCreatorByType((byte) 14).createKey(new HmacParameters(0), null));
        // An empty serialization value carries no key size and is refused.
        assertThrows(GeneralSecurityException.class, () -> new KeyCreatorByType((byte) 24).createKey(
                new LegacyProtoParameters(new ProtoParametersSerialization(HMAC, new byte[0])), null));
    }

    @Test
    public void mlDsaSerializationRoundTripsAndLegacyPassesThrough() throws Exception {
        MlDsaParameters params = new MlDsaParameters(32);
        // Id 9 serializes and parses ML-DSA parameters, and the key size survives the round trip.
        ProtoParametersSerialization ps = new ModalDispatcher((byte) 9).serializeParameters(params);
        assertEquals(32, new ModalDispatcher((byte) 9).parseParameters(ps).keySize);
        Key priv = new KeyCreatorByType((byte) 23).createKey(params, 5);
        // Private keys serialize under id 13 and parse under id 12, keeping both material and ID
        // requirement.
        ProtoKeySerialization ks = new ModalDispatcher((byte) 13).serializeKey(priv, ACCESS);
        Key back = new ModalDispatcher((byte) 12).parseKey(ks, ACCESS);
        assertTrue(back instanceof MlDsaPrivateKey);
        assertArrayEquals(priv.material, back.material);
        assertEquals(Integer.valueOf(5), back.idRequirement);
        Key pub = new MlDsaPublicKey(params, null, new byte[] {1, 2, 3});
        // Public keys use ids 11 and 10 and need no secret access, so null is passed.
        back = new ModalDispatcher((byte) 10).parseKey(new ModalDispatcher((byte) 11).serializeKey(pub, null), null);
        assertTrue(back instanceof MlDsaPublicKey);
        assertArrayEquals(pub.material, back.material);
        // Wrong type URLs, a private key without secret access, and key/parameter types the id does not take.
        assertThrows(GeneralSecurityException.class, () -> new ModalDispatcher((byte) 10).parseKey(ks, ACCESS));
        assertThrows(GeneralSecurityException.class, () -> new ModalDispatcher((byte) 12).parseKey(ks, null));
        assertThrows(GeneralSecurityException.class, () -> new ModalDispatcher((byte) 9).parseParameters(new ProtoParametersSerialization(HMAC, new byte[] {32})));
        // Id 13 casts to a private key, so a public key throws ClassCastException. Likewise, id 0
        // cannot take ML-DSA parameters.
        assertThrows(ClassCastException.class, () -> new ModalDispatcher((byte) 13).serializeKey(pub, ACCESS));
        assertThrows(ClassCastException.class, () -> new ModalDispatcher((byte) 0).serializeParameters(params));
        LegacyProtoKey legacy = legacyKey(HMAC);
        // Id 0 hands back the legacy key's own serialization objects, checked by identity, yet
        // still demands secret access for the key.
        assertSame(legacy.serialization, new ModalDispatcher((byte) 0).serializeKey(legacy, ACCESS));
        assertSame(((LegacyProtoParameters) legacy.parameters).getSerialization(), new ModalDispatcher((byte) 0).serializeParameters(legacy.parameters));
        assertThrows(GeneralSecurityException.class, () -> new ModalDispatcher((byte) 0).serializeKey(legacy, null));
    }

    @Test
    public void constructPrimitiveMakesHmacOfTheKeyBytes() throws Exception {
        LegacyProtoKey key = legacyKey(HMAC);
        // Id 0 turns a legacy HMAC key into a javax Mac. Its output matches a Mac keyed directly
        // with the material, so the key bytes are used unchanged with HmacSHA256.
        Mac mac = (Mac) new ModalDispatcher((byte) 0).constructPrimitive(key);
        Mac expected = Mac.getInstance("HmacSHA256");
        expected.init(new SecretKeySpec(key.material, "HmacSHA256"));
        byte[] data = "visit".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(expected.doFinal(data), mac.doFinal(data));
        // Any other type URL, AES-GCM here, is refused, and a non-legacy key fails at the cast.
        assertThrows(GeneralSecurityException.class, () -> new ModalDispatcher((byte) 0).constructPrimitive(
                legacyKey("type.googleapis.com/google.crypto.tink.AesGcmKey")));
        assertThrows(ClassCastException.class, () -> new ModalDispatcher((byte) 0).constructPrimitive(
                new MlDsaPublicKey(new MlDsaParameters(3), null, new byte[3])));
    }

    @Test
    public void getSuppliesRegistryOrPredefinedAeadParameters() throws Exception {
        // Id 17 supplies the global serialization registry instance itself.
        assertSame(MutableSerializationRegistry.globalInstance(), new ModalDispatcher((byte) 17).get());
        Set<String> kinds = new HashSet<>();
        for (int id : new int[] {22, 23, 24, 25, 26, 27, 28, 0}) {
            Parameters p = (Parameters) new ModalDispatcher((byte) id).get();
            kinds.add(p.getClass().getSimpleName() + p.keySize);
        }
        // Eight distinct class-and-size names show that ids 22 to 28 and 0 each give a different
        // predefined parameters object.
        assertEquals(8, kinds.size());
        // An id with no case of its own is expected to give AES-CTR-HMAC AEAD parameters with key
        // size 16.
        Parameters other = (Parameters) new ModalDispatcher((byte) 99).get();
        assertTrue(other instanceof AesCtrHmacAeadParameters && other.keySize == 16);
    }
}
