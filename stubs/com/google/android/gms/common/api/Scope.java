// Stand-in for Play services' Scope: an OAuth scope named by its URI. Parcelable in
// ParcelableTypeCreator's field format (type code 12).
package com.google.android.gms.common.api;

import android.os.Parcel;

import unnamed.FieldParcelable;
import unnamed.ParcelWriter;
import unnamed.ParcelableTypeCreator;

public final class Scope extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 12);

  public final int version;
  public final String scopeUri;

  public Scope(int version, String scopeUri) {
    this.version = version;
    this.scopeUri = scopeUri;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    ParcelWriter.writeInt(parcel, 1, version);
    ParcelWriter.writeString(parcel, 2, scopeUri);
  }
}
