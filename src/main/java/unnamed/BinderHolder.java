/*
 * Sends a binder with its connection result and two flags over a Parcel; FieldParcelable's
 * writeToParcel wraps writeFields in an object header, and CREATOR is the shared
 * ParcelableTypeCreator with type code 5.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class BinderHolder extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 5);

  public final int version;
  public final IBinder binder;
  public final ConnectionResult result;
  public final boolean allowed;
  public final boolean confirmed;

  public BinderHolder(
      int version, IBinder binder, ConnectionResult result, boolean allowed, boolean confirmed) {
    this.version = version;
    this.binder = binder;
    this.result = result;
    this.allowed = allowed;
    this.confirmed = confirmed;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    ParcelWriter.writeInt(parcel, 1, version);
    ParcelWriter.writeBinder(parcel, 2, binder);
    ParcelWriter.writeParcelable(parcel, 3, result, flags);
    ParcelWriter.writeBoolean(parcel, 4, allowed);
    ParcelWriter.writeBoolean(parcel, 5, confirmed);
  }
}
