package unnamed;

import android.os.Parcel;

/** Thrown when a parcel does not hold the field format that ParcelReader expects. */
public final class ParcelException extends RuntimeException {
  /** The parcel being read, left at the position where the fault was found. */
  public final Parcel parcel;

  public ParcelException(String message, Parcel parcel) {
    super(message);
    this.parcel = parcel;
  }
}
