/*
 * Bundles many unrelated single-method callbacks into one class and picks each behavior by the
 * byte classId fixed at construction. Each interface method switches on classId, and any id a
 * method does not name takes that method's default branch. The callbacks cover codec ranking, pair
 * projection, frame-id matching, and applying window insets as padding. They also cover Tink MAC,
 * AEAD and ML-DSA key and parameter handling, and Flutter method-channel replies. No state besides
 * classId is held, so instances never change after construction.
 */
package unnamed;

import android.icu.text.TimeZoneFormat;
import android.icu.text.TimeZoneNames;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.os.Build;
import android.view.View;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.LegacyProtoKey;
import com.google.crypto.tink.internal.LegacyProtoParameters;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.mac.internal.LegacyFullMac;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;
import com.google.crypto.tink.signature.internal.MlDsaProtoSerialization;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class ModalDispatcher implements PrimitiveConstructor.PrimitiveConstructionFunction, MethodChannel.MethodCallHandler, CodecRanker, FramePredicate, ParametersSerializer.ParametersSerializationFunction, ParametersParser.ParametersParsingFunction, KeySerializer.KeySerializationFunction, KeyParser.KeyParsingFunction, ValueFunction, TinkBugException.ThrowingSupplier, InsetsListener {
    /**
     * One id can matter to one method and not to another; e.g. id 4 changes only rankCodec, and
     * every other method takes its default branch for it.
     */
    public final byte classId;

    public ModalDispatcher(byte b) {
        this.classId = b;
    }

    /**
     * Always throws NoSuchElementException and never returns normally.
     */
    public static void fail() {
        throw new NoSuchElementException();
    }

    @Override
    public int rankCodec(Object obj) {
        // The cast throws ClassCastException for any other type, and a null name fails at
        // startsWith.
        CodecInfo codecInfo = (CodecInfo) obj;
        switch (this.classId) {
            case 4: {
                String name = codecInfo.name;
                // OMX.google and c2.android names score 1, and the MTK raw decoder scores -1 only
                // when PlatformUtil.SDK_INT is below 26. E.g. "OMX.MTK.AUDIO.DECODER.RAW" gives -1
                // at 25 and 0 at 26, while "c2.android.aac" gives 1 at both.
                return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (PlatformUtil.SDK_INT >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
            }
            default:
                // Other ids rank only the OMX.google prefix higher, so c2.android names score 0
                // here.
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.classId) {
            case 6:
                // Ids 6 and 7 project a Pair to its first or second element, and the cast fails
                // for non-Pair input.
                return ((Pair) obj).first;
            case 7:
                return ((Pair) obj).second;
            default:
                // Any other id returns the argument itself, after the cast checks that it is a
                // MappedValue.
                return (MappedValue) obj;
        }
    }

    // Matches the frame ids COMM and MLLT; in version 2 only the first three characters count.
    @Override
    public boolean isMetadataBox(int majorVersion, int id0, int id1, int id2, int id3) {
        // E.g. ids C, O, M, X match only when majorVersion is 2; with version 3 the fourth
        // character must be M.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        // Applies the insets of type mask 647 as padding and hands on the insets with that type cleared.
        InsetValues padding = insets.impl.getInsetsForType(647);
        // Replaces the view's whole padding, so any padding set earlier is lost.
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        int sdk = Build.VERSION.SDK_INT;
        // Picks the builder for the newest SDK level the device meets, checked from 36 downward,
        // with the legacy builder below 29.
        InsetsBuilder builder = sdk >= 36 ? new InsetsBuilderApi36(insets) : sdk >= 35 ? new InsetsBuilderApi35(insets) : sdk >= 34 ? new InsetsBuilderApi34(insets) : sdk >= 31 ? new InsetsBuilderApi31(insets) : sdk >= 30 ? new InsetsBuilderApi30(insets) : sdk >= 29 ? new InsetsBuilderApi29(insets) : new InsetsBuilderLegacy(insets);
        // Consumers of the returned insets see InsetValues.NONE for this mask rather than the
        // amounts just applied as padding.
        builder.setInsetsForType(647, InsetValues.NONE);
        return builder.build();
    }

    @Override
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Accepts only LegacyProtoKey keys; other key types fail the cast, and a
        // GeneralSecurityException from create propagates to the caller.
        return LegacyFullMac.create((LegacyProtoKey) key);
    }

    @Override
    public Object get() throws GeneralSecurityException {
        // Ids 17 and 22 to 28 each pick a fixed supplier. Any other id falls through to
        // PredefinedAeadParameters.aes128CtrHmacSha256().
        switch (this.classId) {
            case 17:
                // Unlike the other branches, this returns the shared serialization registry rather
                // than AEAD parameters, so callers must know the id to cast the result.
                return MutableSerializationRegistry.globalInstance();
            case 22:
                return PredefinedAeadParameters.aes256Eax();
            case 23:
                return PredefinedAeadParameters.aes128GcmSiv();
            case 24:
                return PredefinedAeadParameters.aes256CtrHmacSha256();
            case 25:
                return PredefinedAeadParameters.aes256Gcm();
            case 26:
                return PredefinedAeadParameters.chaCha20Poly1305();
            case 27:
                return PredefinedAeadParameters.aes128Gcm();
            case 28:
                return PredefinedAeadParameters.aes128Eax();
            default:
                return PredefinedAeadParameters.aes128CtrHmacSha256();
        }
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (this.classId) {
            case 2:
                // Id 2 answers setBadgeCount with false and every other method with
                // notImplemented.
                if (StringCompare.areEqual(methodCall.method, "setBadgeCount")) {
                    result.success(Boolean.FALSE);
                    return;
                } else {
                    result.notImplemented();
                    return;
                }
            default:
                // Every other id serves only the names method.
                if (!StringCompare.areEqual(methodCall.method, "names")) {
                    result.notImplemented();
                    return;
                }
                // Maps each requested time zone id to its generic display name in Persian.
                ULocale uLocale = new ULocale("fa");
                TimeZoneNames timeZoneNames = TimeZoneNames.getInstance(uLocale);
                TimeZoneFormat timeZoneFormat = TimeZoneFormat.getInstance(uLocale);
                // The time is read once and used for every zone, so all names in one reply are
                // resolved for the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                Object obj = methodCall.arguments;
                // Null or non-List arguments skip filtering and use ShortcutDefaults.EMPTY_LIST
                // instead.
                List list2 = obj instanceof List ? (List) obj : null;
                Iterable iterable = list2;
                if (list2 != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : list2) {
                        // Non-string elements are dropped without error, so they get no entry in
                        // the reply.
                        if (obj2 instanceof String) {
                            arrayList.add(obj2);
                        }
                    }
                    iterable = arrayList;
                }
                if (iterable == null) {
                    iterable = ShortcutDefaults.EMPTY_LIST;
                }
                int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable));
                // The initial capacity is at least 16, however few ids arrive.
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object obj3 : iterable) {
                    String zoneId = (String) obj3;
                    // Aliases resolve to their canonical id for the name lookup; ids with no
                    // canonical form are looked up as given.
                    String canonicalID = TimeZone.getCanonicalID(zoneId);
                    if (canonicalID == null) {
                        canonicalID = zoneId;
                    }
                    String displayName = timeZoneNames.getDisplayName(canonicalID, TimeZoneNames.NameType.LONG_GENERIC, currentTimeMillis);
                    String str = displayName;
                    // When no long generic name exists, falls back to the generic location format,
                    // built from the requested id rather than the canonical one.
                    if (displayName == null) {
                        str = timeZoneFormat.format(TimeZoneFormat.Style.GENERIC_LOCATION, TimeZone.getTimeZone(zoneId), currentTimeMillis);
                    }
                    // Keys are the requested ids in request order; a repeated id keeps one entry,
                    // with the later put overwriting the earlier.
                    linkedHashMap.put(obj3, str);
                }
                result.success(linkedHashMap);
                return;
        }
    }

    @Override
    public Key parseKey(ProtoKeySerialization protoKeySerialization, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.classId) {
            case 12:
                // Id 12 parses private keys and every other id parses public keys, so the id must
                // match the kind of key serialized.
                return MlDsaProtoSerialization.parsePrivateKey(protoKeySerialization, secretKeyAccess);
            default:
                return MlDsaProtoSerialization.parsePublicKey(protoKeySerialization, secretKeyAccess);
        }
    }

    @Override
    public Parameters parseParameters(ProtoParametersSerialization protoParametersSerialization) throws GeneralSecurityException {
        // Ignores classId, so every instance parses ML-DSA parameters the same way.
        return MlDsaProtoSerialization.parseParameters(protoParametersSerialization);
    }

    @Override
    public ProtoKeySerialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        switch (this.classId) {
            case 11:
                // Ids 11 and 13 serialize ML-DSA public and private keys, and the casts fail if
                // the key is the other kind.
                return MlDsaProtoSerialization.serializePublicKey((MlDsaPublicKey) key, secretKeyAccess);
            case 13:
                return MlDsaProtoSerialization.serializePrivateKey((MlDsaPrivateKey) key, secretKeyAccess);
            default:
                // Other ids expect a LegacyProtoKey and return its stored serialization.
                return ((LegacyProtoKey) key).getSerialization(secretKeyAccess);
        }
    }

    @Override
    public ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        switch (this.classId) {
            case 9:
                // Id 9 serializes ML-DSA parameters; any other id needs LegacyProtoParameters.
                return MlDsaProtoSerialization.serializeParameters((MlDsaParameters) parameters);
            default:
                return ((LegacyProtoParameters) parameters).getSerialization();
        }
    }
}
