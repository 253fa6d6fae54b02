/*
 * Sends a named feature with an old int version, a long version number and a presence flag over a
 * Parcel, under ids 1 to 4; CREATOR is the shared creator with type code 9.
 */
package unnamed;

import android.os.Parcel;

public final class Feature extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 9);

  public final String name;
  public final int oldVersion;
  public final long versionNumber;
  public final boolean present;

  public Feature(String name, int oldVersion, long versionNumber, boolean present) {
    this.name = name;
    this.oldVersion = oldVersion;
    this.versionNumber = versionNumber;
    this.present = present;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    ParcelWriter.writeString(parcel, 1, name);
    ParcelWriter.writeInt(parcel, 2, oldVersion);
    ParcelWriter.writeLong(parcel, 3, versionNumber);
    ParcelWriter.writeBoolean(parcel, 4, present);
  }
}
