/*
 * Checks ParcelableTypeCreator, whose type code decides what class createFromParcel builds,
 * against parcels written field by field with ParcelWriter. The helper object() writes an outer
 * header, then id and value fields, then the closing size. read() rewinds the parcel, decodes it
 * with the creator for one code and recycles it. The tests cover a ServiceRequest round trip, one
 * parcel for each type code, a Status carried inside an Intent, and the exceptions for bad field
 * sizes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableTypeCreatorTest {
  /** An object of fields given as id, value pairs; the value's type picks the writer. */
  @SuppressWarnings("unchecked")
  private static Parcel object(Object... fields) {
    Parcel p = Parcel.obtain();
    // The returned start position must be handed back to finishObjectHeader once every field is
    // written, which happens at the end of this method.
    int start = ParcelWriter.beginObjectHeader(p, 20293);
    // Fields come as id, value pairs, so an odd count fails on fields[i + 1]. The ids need not be
    // in order, and the tests rely on that.
    for (int i = 0; i < fields.length; i += 2) {
      int id = (Integer) fields[i];
      Object v = fields[i + 1];
      // Integer and Long are told apart here, so 1 and 1L give fields of 4 and 8 bytes, as the
      // size errors in wrongFieldSizeThrows show.
      if (v instanceof Integer) ParcelWriter.writeInt(p, id, (Integer) v);
      else if (v instanceof Boolean) ParcelWriter.writeBoolean(p, id, (Boolean) v);
      else if (v instanceof Long) ParcelWriter.writeLong(p, id, (Long) v);
      else if (v instanceof String) ParcelWriter.writeString(p, id, (String) v);
      else if (v instanceof int[]) ParcelWriter.writeIntArray(p, id, (int[]) v);
      else if (v instanceof Parcelable[]) ParcelWriter.writeTypedArray(p, id, (Parcelable[]) v, 0);
      else if (v instanceof Parcelable) ParcelWriter.writeParcelable(p, id, (Parcelable) v, 0);
      else {
        // Any other value is taken as a string list and wrapped in its own header under the field
        // id, so the reader gets a sized field. A value of any other type throws
        // ClassCastException at the cast.
        int s = ParcelWriter.beginObjectHeader(p, id);
        p.writeStringList((List<String>) v);
        ParcelWriter.finishObjectHeader(p, s);
      }
    }
    ParcelWriter.finishObjectHeader(p, start);
    return p;
  }

  private static Object read(int code, Parcel p) {
    // Writing leaves the position at the end, so it is rewound before reading.
    p.setDataPosition(0);
    // The finally block recycles the parcel even when createFromParcel throws, as it does in
    // wrongFieldSizeThrows, so callers must not touch the parcel afterwards.
    try {
      return new ParcelableTypeCreator((byte) code).createFromParcel(p);
    } finally {
      p.recycle();
    }
  }

  @Test
  public void serviceRequestRoundTrips() {
    Binder binder = new Binder();
    Bundle extras = new Bundle();
    extras.putString("k", "v");
    ServiceRequest sent =
        new ServiceRequest(6, 1, 2, "pkg", binder, new Scope[] {new Scope(1, "email")}, extras,
            new Account("a@b.c", "com.google"), new Feature[] {new Feature("sms", 1, 3L, true)},
            new Feature[] {new Feature("x", 2, -1L, false)}, true, 7, true, "tag");
    Parcel p = Parcel.obtain();
    // writeServiceRequest is the static writer that pairs with creator code 16.
    ParcelableTypeCreator.writeServiceRequest(sent, p, 0);
    ServiceRequest got = (ServiceRequest) read(16, p);
    // Comparing two lists makes a single failure show every field that differs.
    assertEquals(
        Arrays.asList(6, 1, 2, "pkg", binder, "email", "v", "a@b.c", true, 7, true, "tag"),
        Arrays.asList(got.version, got.serviceId, got.clientVersion, got.callingPackage, got.binder,
            got.scopes[0].scopeUri, got.extras.getString("k"), got.account.name,
            got.signInRequired, got.requestId, got.connectionInfoRequested, got.tag));
    assertEquals(Arrays.asList("sms", 1, 3L, true, "x", -1L),
        Arrays.asList(got.features[0].name, got.features[0].oldVersion,
            got.features[0].versionNumber, got.features[0].present, got.clientFeatures[0].name,
            got.clientFeatures[0].versionNumber));

    // Absent binder, scopes, extras and features: nothing written, the reader's defaults stay.
    p = Parcel.obtain();
    ServiceRequest bare =
        new ServiceRequest(6, 1, 2, null, null, null, null, null, null, null, false, 0, false, null);
    ParcelableTypeCreator.writeServiceRequest(bare, p, 0);
    got = (ServiceRequest) read(16, p);
    assertNull(got.binder);
    // The extras come back as an empty Bundle, not null.
    assertTrue(got.extras.isEmpty());
    // Absent scopes give the shared EMPTY_SCOPE_ARRAY instance, checked by identity. The two
    // feature fields fall back to one and the same default array.
    assertSame(ServiceRequest.EMPTY_SCOPE_ARRAY, got.scopes);
    assertSame(got.features, got.clientFeatures);
  }

  @Test
  public void everyTypeCodeReadsItsFields() {
    // Field 99 is unknown and skipped.
    TimestampedEntry t =
        (TimestampedEntry) read(0, object(1, 2, 99, "skip", 2, "t", 3, 9L, 4, 5, 5, true));
    assertEquals(Arrays.asList(2, "t", 9L, 5, true),
        Arrays.asList(t.version, t.text, t.time, t.number, t.enabled));
    // Field 2 is written before field 1, which shows the reader matches fields by id, not by
    // position.
    StringListEntry s = (StringListEntry) read(1, object(2, "n", 1, Arrays.asList("a", "b")));
    assertEquals(Arrays.asList("n", Arrays.asList("a", "b")), Arrays.asList(s.name, s.values));

    ConnectionResult cr = new ConnectionResult(1, 4, null, "m", 8);
    Binder binder = new Binder();
    BinderHolder holder =
        new BinderHolder(2, binder, new ConnectionResult(1, 0, null, null, null), true, false);
    // The nested ConnectionResult and BinderHolder go through writeParcelable, so code 2 reads
    // parcelables inside parcelables. The inner result's null extraCode comes back as null.
    ConnectionResponse r = (ConnectionResponse) read(2, object(1, 3, 2, cr, 3, holder));
    assertEquals(Arrays.asList(3, 4, "m", 8, 2, binder, 0, null, true, false),
        Arrays.asList(r.version, r.result.statusCode, r.result.message, r.result.extraCode,
            r.holder.version, r.holder.binder, r.holder.result.statusCode,
            r.holder.result.extraCode, r.holder.allowed, r.holder.confirmed));

    EventRecord e =
        (EventRecord) read(3, object(1, 1, 2, 2, 3, 3, 4, 4L, 5, 5L, 6, "f", 7, "s", 8, 8));
    // No field 9 is written, so result keeps its default of -1.
    assertEquals(Arrays.asList(1, 2, 3, 4L, 5L, "f", "s", 8, -1),
        Arrays.asList(e.version, e.status, e.code, e.startTime, e.endTime, e.firstText,
            e.secondText, e.orientation, e.result));

    AccountRequest a = (AccountRequest) read(4, object(1, 1, 2, new Account("u", "t"), 3, 6,
        4, new GoogleSignInAccount("id", "u@x")));
    assertEquals(Arrays.asList("u", 6, "u@x"),
        Arrays.asList(a.account.name, a.requestCode, a.signInAccount.email));

    IntentHolder ih = (IntentHolder) read(7, object(1, new Intent("act")));
    assertEquals("act", ih.intent.getAction());

    // Code 10 has no header: a bare binder.
    Parcel p = Parcel.obtain();
    p.writeStrongBinder(binder);
    // assertSame shows that the same local Binder object comes back.
    assertSame(binder, ((BinderWrapper) read(10, p)).binder);

    ConfigEntry c = (ConfigEntry) read(11, object(1, 1, 2, 2, 3, 3));
    // enabled is never written, so the expected true is ConfigEntry's default.
    assertEquals(Arrays.asList(1, 2, 3, true),
        Arrays.asList(c.version, c.minValue, c.maxValue, c.enabled));

    Bundle extras = new Bundle();
    extras.putInt("n", 1);
    ClientSettings cs = new ClientSettings(new TelemetryConfig(1, true, false, 30, 9), true,
        false, new int[] {1, 2}, 4, null);
    // The TelemetryConfig's fourth argument, 30, is read back as batchPeriod. The ClientSettings'
    // null last argument comes back as a null excludedMethods.
    ResponseWrapper w = (ResponseWrapper) read(14,
        object(1, extras, 2, new Feature[] {new Feature("f", 1, 2L, true)}, 3, 5, 4, cs));
    assertEquals(Arrays.asList(1, "f", 5, 30, true, false, 4, null),
        Arrays.asList(w.extras.getInt("n"), w.features[0].name, w.statusCode,
            w.clientSettings.config.batchPeriod, w.clientSettings.config.enabled,
            w.clientSettings.includeSession, w.clientSettings.maxCount,
            w.clientSettings.excludedMethods));
    assertArrayEquals(new int[] {1, 2}, w.clientSettings.methods);

    // Type codes are bytes, so negative codes such as -3 select creators too.
    AuthInfo ai =
        (AuthInfo) read(-3, object(1, "k", 2, "l", 3, "d", 4, "s", 5, "t", 6, 6, 7, "x"));
    assertEquals(Arrays.asList("k", "l", "d", "s", "t", 6, "x"),
        Arrays.asList(ai.key, ai.label, ai.description, ai.source, ai.target, ai.type, ai.extra));
    // newArray for code 40 is expected to give an AuthInfo array, the same class that
    // createFromParcel builds for code -3.
    assertTrue(new ParcelableTypeCreator((byte) 40).newArray(1) instanceof AuthInfo[]);
  }

  @Test
  public void statusTravelsAsIntentExtra() {
    // Status uses creator code 13. This checks that Intent's own parcelling finds Status.CREATOR
    // and rebuilds the nested ConnectionResult.
    Intent sent = new Intent("sms").putExtra("status",
        new Status(15, "timeout", null, new ConnectionResult(1, 14, null, null, null)));
    Parcel p = Parcel.obtain();
    sent.writeToParcel(p, 0);
    p.setDataPosition(0);
    Intent got = Intent.CREATOR.createFromParcel(p);
    p.recycle();
    Status status = got.getParcelableExtra("status", Status.class);
    // Status code 15 is not 0, so isSuccess is false.
    assertEquals(Arrays.asList(15, false, "timeout", 14),
        Arrays.asList(status.getStatusCode(), status.isSuccess(), status.message,
            status.result.statusCode));
  }

  @Test
  public void wrongFieldSizeThrows() {
    // A long field written with size 4, and an int field with size 8.
    assertEquals("Expected size 8 got 4 (0x4)",
        assertThrows(ParcelException.class, () -> read(0, object(3, 1))).getMessage());
    // Code 13, Status, reads field 1 as an int, and 1L takes 8 bytes.
    assertEquals("Expected size 4 got 8 (0x8)",
        assertThrows(ParcelException.class, () -> read(13, object(1, 1L))).getMessage());

    // An object header of 64 bytes over 8 bytes of data, and an unknown field of size -8.
    Parcel truncated = Parcel.obtain();
    // The high 16 bits hold the size, 64, and the low 16 bits hold the header id that object()
    // uses. Only 8 bytes follow, so the stated end lies past the data.
    truncated.writeInt(64 << 16 | 20293);
    truncated.writeLong(0L);
    assertThrows(ParcelException.class, () -> read(0, truncated));
    Parcel negative = Parcel.obtain();
    int start = ParcelWriter.beginObjectHeader(negative, 20293);
    // A size half of all ones is followed by an explicit size int, here -8. Skipping unknown field
    // 99 must reject that size.
    negative.writeInt(0xFFFF0000 | 99);
    negative.writeInt(-8);
    ParcelWriter.finishObjectHeader(negative, start);
    assertThrows(ParcelException.class, () -> read(0, negative));
  }
}
