// Stand-in for Play services' Status: the outcome of a Play services call (a status code, 0 for
// success, with an optional message, resolution and connection result). Parcelable in
// ParcelableTypeCreator's field format (type code 13), so it travels as an Intent extra.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;

import unnamed.ConnectionResult;
import unnamed.FieldParcelable;
import unnamed.ParcelWriter;
import unnamed.ParcelableTypeCreator;

public final class Status extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 13);

  public final int statusCode;
  public final String message;
  public final PendingIntent resolution;
  public final ConnectionResult result;

  public Status(int statusCode) {
    this(statusCode, null, null, null);
  }

  public Status(
      int statusCode, String message, PendingIntent resolution, ConnectionResult result) {
    this.statusCode = statusCode;
    this.message = message;
    this.resolution = resolution;
    this.result = result;
  }

  public int getStatusCode() {
    return statusCode;
  }

  /** Code 0 is success; any other code (15 is a timeout) is a failure. */
  public boolean isSuccess() {
    return statusCode == 0;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    ParcelWriter.writeInt(parcel, 1, statusCode);
    ParcelWriter.writeString(parcel, 2, message);
    ParcelWriter.writeParcelable(parcel, 3, resolution, flags);
    ParcelWriter.writeParcelable(parcel, 4, result, flags);
  }
}
