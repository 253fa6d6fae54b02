/*
 * Declares no fields or methods, so instances carry no device data.
 */
package unnamed;

public class DeviceDetails {
}
