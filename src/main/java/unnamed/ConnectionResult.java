/*
 * Sends a connection status over a Parcel: version, status code, an optional resolution
 * PendingIntent, a message and an optional extra code, under ids 1 to 5; CREATOR is the shared
 * creator with type code 6.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;

public final class ConnectionResult extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 6);

  public final int version;
  public final int statusCode;
  public final PendingIntent resolution;
  public final String message;
  /** Null when absent; written only when present. */
  public final Integer extraCode;

  public ConnectionResult(
      int version, int statusCode, PendingIntent resolution, String message, Integer extraCode) {
    this.version = version;
    this.statusCode = statusCode;
    this.resolution = resolution;
    this.message = message;
    this.extraCode = extraCode;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    ParcelWriter.writeInt(parcel, 1, version);
    ParcelWriter.writeInt(parcel, 2, statusCode);
    ParcelWriter.writeParcelable(parcel, 3, resolution, flags);
    ParcelWriter.writeString(parcel, 4, message);
    // Skipping id 5 for null also avoids unboxing a null Integer, which would throw
    // NullPointerException, and leaves the field absent rather than zero.
    if (extraCode != null) {
      ParcelWriter.writeInt(parcel, 5, extraCode);
    }
  }
}
