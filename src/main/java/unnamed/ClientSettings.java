/*
 * Sends client settings over a Parcel: an optional telemetry config, two include flags, two int
 * arrays and a max count; FieldParcelable adds the object header and CREATOR is the shared creator
 * with type code 15.
 */
package unnamed;

import android.os.Parcel;

public final class ClientSettings extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 15);
  /** The settings a client gets when its caller names none: no telemetry, nothing included. */
  public static final ClientSettings DEFAULT =
      new ClientSettings(null, false, false, null, 0, null);

  public final TelemetryConfig config;
  public final boolean includeMethods;
  public final boolean includeSession;
  public final int[] methods;
  /**
   * Stored and written as given; nothing here bounds it.
   */
  public final int maxCount;
  public final int[] excludedMethods;

  public ClientSettings(
      TelemetryConfig config,
      boolean includeMethods,
      boolean includeSession,
      int[] methods,
      int maxCount,
      int[] excludedMethods) {
    this.config = config;
    this.includeMethods = includeMethods;
    this.includeSession = includeSession;
    this.methods = methods;
    this.maxCount = maxCount;
    this.excludedMethods = excludedMethods;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    // For DEFAULT the config and both arrays are null, so those fields take whatever ParcelWriter
    // writes for a null value.
    ParcelWriter.writeParcelable(parcel, 1, config, flags);
    ParcelWriter.writeBoolean(parcel, 2, includeMethods);
    ParcelWriter.writeBoolean(parcel, 3, includeSession);
    ParcelWriter.writeIntArray(parcel, 4, methods);
    ParcelWriter.writeInt(parcel, 5, maxCount);
    ParcelWriter.writeIntArray(parcel, 6, excludedMethods);
  }
}
