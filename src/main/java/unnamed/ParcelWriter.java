package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes the field format that ParcelReader reads. Each field starts with a header int of
 * (size << 16) | id; a size of 0xFFFF means the real size follows in the next int. An object is a
 * field of its own whose size covers all the fields written inside it.
 */
public final class ParcelWriter {
  private ParcelWriter() {}

  public static void writeHeader(Parcel parcel, int id, int size) {
    if (size >= 0xFFFF) {
      parcel.writeInt(0xFFFF0000 | id);
      parcel.writeInt(size);
    } else {
      parcel.writeInt(size << 16 | id);
    }
  }

  /** Writes a header whose size is not known yet and returns where the field's bytes start. */
  public static int beginObjectHeader(Parcel parcel, int id) {
    parcel.writeInt(0xFFFF0000 | id);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  /** Back-patches the size left open by beginObjectHeader with the bytes written since start. */
  public static void finishObjectHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  public static void writeInt(Parcel parcel, int id, int value) {
    writeHeader(parcel, id, 4);
    parcel.writeInt(value);
  }

  public static void writeBoolean(Parcel parcel, int id, boolean value) {
    writeInt(parcel, id, value ? 1 : 0);
  }

  public static void writeLong(Parcel parcel, int id, long value) {
    writeHeader(parcel, id, 8);
    parcel.writeLong(value);
  }

  // The writers below put nothing for a null value, so the reader keeps its default.
  private static void writeObject(Parcel parcel, int id, Object value, Runnable body) {
    if (value == null) {
      return;
    }
    int start = beginObjectHeader(parcel, id);
    body.run();
    finishObjectHeader(parcel, start);
  }

  public static void writeString(Parcel parcel, int id, String value) {
    writeObject(parcel, id, value, () -> parcel.writeString(value));
  }

  public static void writeBundle(Parcel parcel, int id, Bundle value) {
    writeObject(parcel, id, value, () -> parcel.writeBundle(value));
  }

  public static void writeBinder(Parcel parcel, int id, IBinder value) {
    writeObject(parcel, id, value, () -> parcel.writeStrongBinder(value));
  }

  public static void writeIntArray(Parcel parcel, int id, int[] value) {
    writeObject(parcel, id, value, () -> parcel.writeIntArray(value));
  }

  public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
    writeObject(parcel, id, value, () -> value.writeToParcel(parcel, flags));
  }

  public static <T extends Parcelable> void writeTypedArray(
      Parcel parcel, int id, T[] value, int flags) {
    writeObject(parcel, id, value, () -> parcel.writeTypedArray(value, flags));
  }
}
