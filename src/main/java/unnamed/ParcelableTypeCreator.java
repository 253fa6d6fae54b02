/*
 * Decodes Parcel data into one of eighteen record types, chosen by the type code fixed at
 * construction; createFromParcel and newArray switch on that same code. For example, code 6 yields
 * ConnectionResult objects and ConnectionResult arrays, and any code outside 0 to 16 yields
 * AuthInfo. Nearly every branch reads a headered object: it gets an end offset, then loops over
 * field headers and dispatches each field id to a typed read. Unknown ids are skipped, and absent
 * fields keep their defaults. Code 10 instead reads one raw binder, and writeServiceRequest
 * encodes the ServiceRequest layout that code 16 decodes.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/** Creates one of several parcelable types, chosen by the type code given at construction. */
public final class ParcelableTypeCreator implements Parcelable.Creator<Object> {
  /**
   * Selects the branch in both createFromParcel and newArray. Values 0 to 16 pick a specific type;
   * every other byte value, negatives included, picks AuthInfo.
   */
  public final byte typeCode;

  /**
   * Stores the code as given; a code with no matching case is not rejected here and later produces
   * AuthInfo.
   */
  public ParcelableTypeCreator(byte typeCode) {
    this.typeCode = typeCode;
  }

  /** Writes a service request field by field; the binder is written only when present. */
  public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
    // The start offset returned here is kept and handed back to finishObjectHeader after the last
    // field, and the same begin/finish pairing wraps the binder field below. The field ids written
    // here are the ones the type code 16 branch reads, so a change on one side needs the same
    // change on the other.
    int start = ParcelWriter.beginObjectHeader(parcel, 20293);
    int version = request.version;
    // Each fixed-width int is written as a header carrying the field id and a size of 4, followed
    // by the int itself.
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(version);
    int serviceId = request.serviceId;
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(serviceId);
    int clientVersion = request.clientVersion;
    ParcelWriter.writeHeader(parcel, 3, 4);
    parcel.writeInt(clientVersion);
    ParcelWriter.writeString(parcel, 4, request.callingPackage);
    IBinder binder = request.binder;
    // A null binder writes no field at all; the reader then leaves its binder null, the same
    // result it gives for a zero-length field.
    if (binder != null) {
      int binderStart = ParcelWriter.beginObjectHeader(parcel, 5);
      parcel.writeStrongBinder(binder);
      ParcelWriter.finishObjectHeader(parcel, binderStart);
    }
    ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
    ParcelWriter.writeBundle(parcel, 7, request.extras);
    ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
    // Field id 9 is never written, and the reader passes any id 9 it meets to skipField.
    ParcelWriter.writeTypedArray(parcel, 10, request.features, flags);
    ParcelWriter.writeTypedArray(parcel, 11, request.clientFeatures, flags);
    // Booleans go out as a 4-byte int, 1 for true and 0 for false, which the reader turns back
    // into a boolean with readBoolean.
    int signInRequired = request.signInRequired ? 1 : 0;
    ParcelWriter.writeHeader(parcel, 12, 4);
    parcel.writeInt(signInRequired);
    int requestId = request.requestId;
    ParcelWriter.writeHeader(parcel, 13, 4);
    parcel.writeInt(requestId);
    int connectionInfoRequested = request.connectionInfoRequested ? 1 : 0;
    ParcelWriter.writeHeader(parcel, 14, 4);
    parcel.writeInt(connectionInfoRequested);
    ParcelWriter.writeString(parcel, 15, request.tag);
    // Closes the outer object opened at the top, using its saved start offset.
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  /**
   * Every headered branch follows one pattern. Locals start at defaults, readHeader yields the
   * offset where the object ends, and the loop reads one field per pass until the position reaches
   * that offset. A field missing from the data therefore keeps its default, and a repeated id
   * keeps the last value read. Ids a branch does not know go to skipField, so data carrying extra
   * fields still decodes.
   */
  @Override
  public final Object createFromParcel(Parcel in) {
    switch (typeCode) {
      case 0:
        {
          int version = 0;
          long time = 0;
          String text = null;
          int number = 0;
          boolean enabled = false;
          // Though named beginning, this value is used as the upper bound: the loop stops once the
          // data position reaches it.
          int beginning = ParcelReader.readHeader(in);
          // Each pass consumes one whole field, header included, so the position climbs toward the
          // bound.
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id, while the
            // whole header int is still passed to each helper.
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                text = ParcelReader.readStringValue(in, readHeader);
                break;
              case 3:
                // The header's size is checked against 8, the width of a long, before readLong
                // consumes the value.
                ParcelReader.checkFieldSize(in, readHeader, 8);
                time = in.readLong();
                break;
              case 4:
                number = ParcelReader.readIntValue(in, readHeader);
                break;
              case 5:
                enabled = ParcelReader.readBoolean(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // Arguments follow the constructor's order, not the field ids: text (field 2) is passed
          // before time (field 3).
          return new TimestampedEntry(version, text, time, number, enabled);
        }

      case 1:
        {
          String name = null;
          ArrayList<String> values = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                // This is a length-prefixed field. A fieldSize of 0 means the list is absent and
                // stays null. Otherwise the position after the length is saved and the list is
                // read. The position is then set to position + fieldSize, so the next header is
                // read at the field's end however many bytes createStringArrayList used.
                int fieldSize = ParcelReader.readFieldLength(in, readHeader);
                int position = in.dataPosition();
                if (fieldSize != 0) {
                  values = in.createStringArrayList();
                  in.setDataPosition(position + fieldSize);
                } else {
                  values = null;
                }
                break;
              case 2:
                name = ParcelReader.readStringValue(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // The list is passed second although it is field 1; a zero-length or missing field 1
          // gives a null list.
          return new StringListEntry(name, values);
        }

      case 2:
        {
          int version = 0;
          ConnectionResult result = null;
          BinderHolder holder = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                // Nested objects are decoded by their own type's CREATOR through readParcelable.
                result =
                    (ConnectionResult)
                        ParcelReader.readParcelable(in, readHeader, ConnectionResult.CREATOR);
                break;
              case 3:
                holder =
                    (BinderHolder)
                        ParcelReader.readParcelable(in, readHeader, BinderHolder.CREATOR);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // Either nested object is null when its field is absent from the data.
          return new ConnectionResponse(version, result, holder);
        }

      case 3:
        {
          int version = 0;
          int status = 0;
          int code = 0;
          long startTime = 0;
          long endTime = 0;
          String firstText = null;
          String secondText = null;
          int orientation = 0;
          // Starts at -1 rather than 0, so an EventRecord whose data lacks field 9 carries -1 as
          // its result.
          int result = -1;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                status = ParcelReader.readIntValue(in, readHeader);
                break;
              case 3:
                code = ParcelReader.readIntValue(in, readHeader);
                break;
              case 4:
                ParcelReader.checkFieldSize(in, readHeader, 8);
                startTime = in.readLong();
                break;
              case 5:
                ParcelReader.checkFieldSize(in, readHeader, 8);
                endTime = in.readLong();
                break;
              case 6:
                firstText = ParcelReader.readStringValue(in, readHeader);
                break;
              case 7:
                secondText = ParcelReader.readStringValue(in, readHeader);
                break;
              case 8:
                orientation = ParcelReader.readIntValue(in, readHeader);
                break;
              case 9:
                result = ParcelReader.readIntValue(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new EventRecord(
              version, status, code, startTime, endTime, firstText, secondText, orientation, result);
        }

      case 4:
        {
          int version = 0;
          Account account = null;
          int requestCode = 0;
          GoogleSignInAccount signInAccount = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                account = (Account) ParcelReader.readParcelable(in, readHeader, Account.CREATOR);
                break;
              case 3:
                requestCode = ParcelReader.readIntValue(in, readHeader);
                break;
              case 4:
                signInAccount =
                    (GoogleSignInAccount)
                        ParcelReader.readParcelable(in, readHeader, GoogleSignInAccount.CREATOR);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new AccountRequest(version, account, requestCode, signInAccount);
        }

      case 5:
        {
          int version = 0;
          IBinder binder = null;
          ConnectionResult result = null;
          boolean allowed = false;
          boolean confirmed = false;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                // Uses the same length-then-jump pattern as the string list: a zero size leaves
                // the binder null, and otherwise the position moves to the field end after
                // readStrongBinder.
                int fieldSize = ParcelReader.readFieldLength(in, readHeader);
                int position = in.dataPosition();
                if (fieldSize != 0) {
                  binder = in.readStrongBinder();
                  in.setDataPosition(position + fieldSize);
                } else {
                  binder = null;
                }
                break;
              case 3:
                result =
                    (ConnectionResult)
                        ParcelReader.readParcelable(in, readHeader, ConnectionResult.CREATOR);
                break;
              case 4:
                allowed = ParcelReader.readBoolean(in, readHeader);
                break;
              case 5:
                confirmed = ParcelReader.readBoolean(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // allowed and confirmed stay false unless fields 4 and 5 are present.
          return new BinderHolder(version, binder, result, allowed, confirmed);
        }

      case 6:
        {
          int version = 0;
          int statusCode = 0;
          PendingIntent resolution = null;
          String message = null;
          // Held as a boxed Integer so that field 5 can be absent (null) as well as hold any int,
          // 0 included.
          Integer extraCode = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                statusCode = ParcelReader.readIntValue(in, readHeader);
                break;
              case 3:
                resolution =
                    (PendingIntent)
                        ParcelReader.readParcelable(in, readHeader, PendingIntent.CREATOR);
                break;
              case 4:
                message = ParcelReader.readStringValue(in, readHeader);
                break;
              case 5:
                int fieldSize = ParcelReader.readFieldLength(in, readHeader);
                if (fieldSize != 0) {
                  // Only a size of exactly 4 is accepted. A size of 8, for example, throws with
                  // the message "Expected size 4 got 8 (0x8)", and the parcel is passed to the
                  // exception as well.
                  if (fieldSize != 4) {
                    // The builder's computed capacity is only a starting size; append grows the
                    // builder as needed, so the message text does not depend on it.
                    throw new ParcelException(
                        new StringBuilder(
                                String.valueOf(Integer.toHexString(fieldSize))
                                    .length() +
                                String.valueOf(fieldSize)
                                    .length()
                                    + String.valueOf(4)
                                        .length()
                                    + 19)
                            .append("Expected size ")
                            .append(4)
                            .append(" got ")
                            .append(fieldSize)
                            .append(" (0x")
                            .append(
                                Integer.toHexString(
                                    fieldSize))
                            .append(")")
                            .toString(),
                        in);
                  }

                  // Reads the 4-byte value directly, because the length was already read and
                  // checked just above.
                  extraCode = in.readInt();
                } else {
                  extraCode = null;
                }
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new ConnectionResult(version, statusCode, resolution, message, extraCode);
        }

      case 7:
        {
          Intent intent = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                intent = (Intent) ParcelReader.readParcelable(in, readHeader, Intent.CREATOR);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // An object without field 1 produces an IntentHolder wrapping null.
          return new IntentHolder(intent);
        }

      case 8:
        {
          int version = 0;
          boolean enabled = false;
          boolean collecting = false;
          int batchPeriod = 0;
          int maxCount = 0;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                enabled = ParcelReader.readBoolean(in, readHeader);
                break;
              case 3:
                collecting = ParcelReader.readBoolean(in, readHeader);
                break;
              case 4:
                batchPeriod = ParcelReader.readIntValue(in, readHeader);
                break;
              case 5:
                maxCount = ParcelReader.readIntValue(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new TelemetryConfig(version, enabled, collecting, batchPeriod, maxCount);
        }

      case 9:
        {
          String name = null;
          int oldVersion = 0;
          // Defaults to -1L when field 3 is absent, while oldVersion defaults to 0; field 3 is
          // size-checked as an 8-byte long.
          long versionNumber = -1L;
          boolean present = false;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                name = ParcelReader.readStringValue(in, readHeader);
                break;
              case 2:
                oldVersion = ParcelReader.readIntValue(in, readHeader);
                break;
              case 3:
                ParcelReader.checkFieldSize(in, readHeader, 8);
                versionNumber = in.readLong();
                break;
              case 4:
                present = ParcelReader.readBoolean(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new Feature(name, oldVersion, versionNumber, present);
        }

      case 10:
        // Type code 10 has no object header or field ids: the whole payload is one strong binder
        // read at the current position.
        IBinder binder = in.readStrongBinder();
        return new BinderWrapper(binder);
      case 11:
        {
          int beginning = ParcelReader.readHeader(in);
          int version = 0;
          int minValue = 0;
          int maxValue = 0;
          // enabled defaults to true here, so a ConfigEntry whose data omits field 4 comes out
          // enabled; every other boolean default in this method is false.
          boolean enabled = true;

          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                minValue = ParcelReader.readIntValue(in, readHeader);
                break;
              case 3:
                maxValue = ParcelReader.readIntValue(in, readHeader);
                break;
              case 4:
                enabled = ParcelReader.readBoolean(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new ConfigEntry(version, minValue, maxValue, enabled);
        }

      case 12:
        {
          String scopeUri = null;
          int version = 0;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                scopeUri = ParcelReader.readStringValue(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new Scope(version, scopeUri);
        }

      case 13:
        {
          int statusCode = 0;
          String message = null;
          PendingIntent resolution = null;
          ConnectionResult result = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                statusCode = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                message = ParcelReader.readStringValue(in, readHeader);
                break;
              case 3:
                resolution =
                    (PendingIntent)
                        ParcelReader.readParcelable(in, readHeader, PendingIntent.CREATOR);
                break;
              case 4:
                result =
                    (ConnectionResult)
                        ParcelReader.readParcelable(in, readHeader, ConnectionResult.CREATOR);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // All four Status fields are optional; absent ones stay 0 or null.
          return new Status(statusCode, message, resolution, result);
        }

      case 14:
        {
          Bundle extras = null;
          Feature[] features = null;
          ClientSettings settings = null;
          int statusCode = 0;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                // Bundle fields go through readBundleValue, which receives the header like the
                // other typed readers.
                extras = ParcelReader.readBundleValue(in, readHeader);
                break;
              case 2:
                // readTypedArray decodes each element with Feature.CREATOR, and the cast narrows
                // the result to Feature[].
                features = (Feature[]) ParcelReader.readTypedArray(in, readHeader, Feature.CREATOR);
                break;
              case 3:
                statusCode = ParcelReader.readIntValue(in, readHeader);
                break;
              case 4:
                settings =
                    (ClientSettings)
                        ParcelReader.readParcelable(in, readHeader, ClientSettings.CREATOR);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // ResponseWrapper is built empty and filled field by field after decoding, unlike the
          // other branches, which pass every value to a constructor.
          ResponseWrapper wrapper = new ResponseWrapper();
          wrapper.extras = extras;
          wrapper.features = features;
          wrapper.statusCode = statusCode;
          wrapper.clientSettings = settings;
          return wrapper;
        }

      case 15:
        {
          TelemetryConfig config = null;
          boolean includeMethods = false;
          boolean includeSession = false;
          int[] methods = null;
          int maxCount = 0;
          int[] excludedMethods = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                config =
                    (TelemetryConfig)
                        ParcelReader.readParcelable(in, readHeader, TelemetryConfig.CREATOR);
                break;
              case 2:
                includeMethods = ParcelReader.readBoolean(in, readHeader);
                break;
              case 3:
                includeSession = ParcelReader.readBoolean(in, readHeader);
                break;
              case 4:
                // Both int-array fields, 4 and 6, use the length-then-jump pattern; a zero size
                // leaves the array null.
                int fieldSize = ParcelReader.readFieldLength(in, readHeader);
                int position = in.dataPosition();
                if (fieldSize != 0) {
                  methods = in.createIntArray();
                  in.setDataPosition(position + fieldSize);
                } else {
                  methods = null;
                }
                break;
              case 5:
                maxCount = ParcelReader.readIntValue(in, readHeader);
                break;
              case 6:
                int fieldSize2 = ParcelReader.readFieldLength(in, readHeader);
                int position2 = in.dataPosition();
                if (fieldSize2 != 0) {
                  excludedMethods = in.createIntArray();
                  in.setDataPosition(position2 + fieldSize2);
                } else {
                  excludedMethods = null;
                }
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new ClientSettings(
              config, includeMethods, includeSession, methods, maxCount, excludedMethods);
        }

      case 16:
        {
          // Unlike the other branches, absent fields here default to non-null values: a fresh
          // empty Bundle and the shared empty Scope and Feature arrays.
          Bundle extras = new Bundle();
          Scope[] scopes = ServiceRequest.EMPTY_SCOPE_ARRAY;
          Feature[] features = ServiceRequest.EMPTY_FEATURE_ARRAY;
          // Starts as the same empty array object as features, so if neither field 10 nor 11 is
          // present, both constructor arguments are that one shared array.
          Feature[] clientFeatures = features;
          int version = 0;
          int serviceId = 0;
          int clientVersion = 0;
          boolean signInRequired = false;
          int requestId = 0;
          boolean connectionInfoRequested = false;
          String callingPackage = null;
          IBinder requestBinder = null;
          Account account = null;
          String tag = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                version = ParcelReader.readIntValue(in, readHeader);
                break;
              case 2:
                serviceId = ParcelReader.readIntValue(in, readHeader);
                break;
              case 3:
                clientVersion = ParcelReader.readIntValue(in, readHeader);
                break;
              case 4:
                callingPackage = ParcelReader.readStringValue(in, readHeader);
                break;
              case 5:
                // Mirrors the writer, which frames a binder only when it is non-null; a missing or
                // zero-length field 5 leaves requestBinder null.
                int fieldSize = ParcelReader.readFieldLength(in, readHeader);
                int position = in.dataPosition();
                if (fieldSize != 0) {
                  requestBinder = in.readStrongBinder();
                  in.setDataPosition(position + fieldSize);
                } else {
                  requestBinder = null;
                }
                break;
              case 6:
                scopes = (Scope[]) ParcelReader.readTypedArray(in, readHeader, Scope.CREATOR);
                break;
              case 7:
                extras = ParcelReader.readBundleValue(in, readHeader);
                break;
              case 8:
                account = (Account) ParcelReader.readParcelable(in, readHeader, Account.CREATOR);
                break;
              case 10:
                features = (Feature[]) ParcelReader.readTypedArray(in, readHeader, Feature.CREATOR);
                break;
              case 11:
                clientFeatures =
                    (Feature[]) ParcelReader.readTypedArray(in, readHeader, Feature.CREATOR);
                break;
              case 12:
                signInRequired = ParcelReader.readBoolean(in, readHeader);
                break;
              case 13:
                requestId = ParcelReader.readIntValue(in, readHeader);
                break;
              case 14:
                connectionInfoRequested = ParcelReader.readBoolean(in, readHeader);
                break;
              case 15:
                tag = ParcelReader.readStringValue(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          // The constructor receives the values in field-id order, 1 to 8 and then 10 to 15.
          return new ServiceRequest(
              version,
              serviceId,
              clientVersion,
              callingPackage,
              requestBinder,
              scopes,
              extras,
              account,
              features,
              clientFeatures,
              signInRequired,
              requestId,
              connectionInfoRequested,
              tag);
        }

      default:
        {
          // Reached for any type code other than 0 to 16. Six fields are strings, and field 6 is
          // the int type, which defaults to 0.
          int type = 0;
          String key = null;
          String label = null;
          String description = null;
          String source = null;
          String target = null;
          String extra = null;
          int beginning = ParcelReader.readHeader(in);
          while (in.dataPosition() < beginning) {
            int readHeader = in.readInt();
            switch ((char) readHeader) {
              case 1:
                key = ParcelReader.readStringValue(in, readHeader);
                break;
              case 2:
                label = ParcelReader.readStringValue(in, readHeader);
                break;
              case 3:
                description = ParcelReader.readStringValue(in, readHeader);
                break;
              case 4:
                source = ParcelReader.readStringValue(in, readHeader);
                break;
              case 5:
                target = ParcelReader.readStringValue(in, readHeader);
                break;
              case 6:
                type = ParcelReader.readIntValue(in, readHeader);
                break;
              case 7:
                extra = ParcelReader.readStringValue(in, readHeader);
                break;

              default:
                ParcelReader.skipField(in, readHeader);
                break;
            }
          }
          ParcelReader.finishReading(in, beginning);
          return new AuthInfo(key, label, description, source, target, type, extra);
        }
    }
  }

  /**
   * Must stay in step with createFromParcel: each code returns an array of the type its branch
   * creates, with the same AuthInfo fallback for unknown codes.
   */
  @Override
  public final Object[] newArray(int size) {
    switch (typeCode) {
      case 0:
        return new TimestampedEntry[size];
      case 1:
        return new StringListEntry[size];
      case 2:
        return new ConnectionResponse[size];
      case 3:
        return new EventRecord[size];
      case 4:
        return new AccountRequest[size];
      case 5:
        return new BinderHolder[size];
      case 6:
        return new ConnectionResult[size];
      case 7:
        return new IntentHolder[size];
      case 8:
        return new TelemetryConfig[size];
      case 9:
        return new Feature[size];
      case 10:
        return new BinderWrapper[size];
      case 11:
        return new ConfigEntry[size];
      case 12:
        return new Scope[size];
      case 13:
        return new Status[size];
      case 14:
        return new ResponseWrapper[size];
      case 15:
        return new ClientSettings[size];
      case 16:
        return new ServiceRequest[size];
      default:
        return new AuthInfo[size];
    }
  }
}
