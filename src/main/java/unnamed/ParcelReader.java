package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;

/** Reads the field format that ParcelWriter writes (see there). */
public final class ParcelReader {
  private ParcelReader() {}

  /** Reads an object's header and returns the position where its fields end. */
  public static int readHeader(Parcel in) {
    int size = readFieldLength(in, in.readInt());
    checkFits(in, size);
    return in.dataPosition() + size;
  }

  // A size that is negative or runs past the data would leave the field loops reading forever.
  private static void checkFits(Parcel in, int size) {
    if (size < 0 || size > in.dataSize() - in.dataPosition()) {
      throw new ParcelException(
          "Size " + size + " at " + in.dataPosition() + " runs outside " + in.dataSize(), in);
    }
  }

  /** The size in the header's high 16 bits, or the next int when they are 0xFFFF. */
  public static int readFieldLength(Parcel in, int header) {
    return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
  }

  public static void checkFieldSize(Parcel in, int header, int expected) {
    int size = readFieldLength(in, header);
    if (size != expected) {
      throw new ParcelException(
          "Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")",
          in);
    }
  }

  public static int readIntValue(Parcel in, int header) {
    checkFieldSize(in, header, 4);
    return in.readInt();
  }

  public static boolean readBoolean(Parcel in, int header) {
    return readIntValue(in, header) != 0;
  }

  public static void skipField(Parcel in, int header) {
    int size = readFieldLength(in, header);
    checkFits(in, size);
    in.setDataPosition(in.dataPosition() + size);
  }

  /** The last field must end exactly where the object's header said the object ends. */
  public static void finishReading(Parcel in, int end) {
    if (in.dataPosition() != end) {
      throw new ParcelException("Object overran its end " + end, in);
    }
  }

  // A zero-length field gives null; otherwise the position lands on the field's end however many
  // bytes the body consumed.
  private static <T> T readObject(Parcel in, int header, Function<Parcel, T> body) {
    int size = readFieldLength(in, header);
    int position = in.dataPosition();
    if (size == 0) {
      return null;
    }
    T value = body.apply(in);
    in.setDataPosition(position + size);
    return value;
  }

  public static String readStringValue(Parcel in, int header) {
    return readObject(in, header, Parcel::readString);
  }

  public static Bundle readBundleValue(Parcel in, int header) {
    return readObject(in, header, Parcel::readBundle);
  }

  public static <T> T readParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
    return readObject(in, header, creator::createFromParcel);
  }

  public static <T> T[] readTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
    return readObject(in, header, p -> p.createTypedArray(creator));
  }
}
