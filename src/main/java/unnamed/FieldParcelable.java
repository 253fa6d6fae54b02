package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable written as one object of tagged fields (ParcelWriter's format), for the types that
 * ParcelableTypeCreator reads inside others. Each subclass's CREATOR is that creator with its code.
 */
public abstract class FieldParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = ParcelWriter.beginObjectHeader(parcel, 20293);
    writeFields(parcel, flags);
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  /** Writes each field under the id that the type code's reader gives it. */
  protected abstract void writeFields(Parcel parcel, int flags);
}
