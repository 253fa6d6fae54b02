/*
 * Carries five telemetry settings and writes them to a Parcel as numbered fields, through
 * FieldParcelable's writeFields hook and ParcelWriter.
 */
package unnamed;

import android.os.Parcel;

public final class TelemetryConfig extends FieldParcelable {
  public static final ParcelableTypeCreator CREATOR = new ParcelableTypeCreator((byte) 8);

  public final int version;
  public final boolean enabled;
  public final boolean collecting;
  public final int batchPeriod;
  public final int maxCount;

  public TelemetryConfig(
      int version, boolean enabled, boolean collecting, int batchPeriod, int maxCount) {
    this.version = version;
    this.enabled = enabled;
    this.collecting = collecting;
    this.batchPeriod = batchPeriod;
    this.maxCount = maxCount;
  }

  @Override
  protected void writeFields(Parcel parcel, int flags) {
    // Each value goes out under its own field number, 1 to 5 in constructor order; changing a
    // number puts that value under a different field in every parcel written afterwards.
    ParcelWriter.writeInt(parcel, 1, version);
    ParcelWriter.writeBoolean(parcel, 2, enabled);
    ParcelWriter.writeBoolean(parcel, 3, collecting);
    ParcelWriter.writeInt(parcel, 4, batchPeriod);
    ParcelWriter.writeInt(parcel, 5, maxCount);
  }
}
