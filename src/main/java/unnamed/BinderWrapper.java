/*
 * Holds one IBinder given at construction; the reference never changes.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper {
  public final IBinder binder;

  public BinderWrapper(IBinder binder) {
    this.binder = binder;
  }
}
