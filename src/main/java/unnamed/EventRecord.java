/*
 * Holds one record of nine final values, namely a version, status, code, start and end times, two
 * text fields, an orientation and a result, set in that order by the constructor and never
 * changed.
 */
package unnamed;

public final class EventRecord {
  public final int version;
  public final int status;
  public final int code;
  public final long startTime;
  public final long endTime;
  public final String firstText;
  public final String secondText;
  public final int orientation;
  public final int result;

  public EventRecord(
      int version,
      int status,
      int code,
      long startTime,
      long endTime,
      String firstText,
      String secondText,
      int orientation,
      int result) {
    this.version = version;
    this.status = status;
    this.code = code;
    this.startTime = startTime;
    this.endTime = endTime;
    this.firstText = firstText;
    this.secondText = secondText;
    this.orientation = orientation;
    this.result = result;
  }
}
