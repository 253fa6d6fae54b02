/*
 * Wraps a single Intent, fixed at construction and exposed as a public final field.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
  public final Intent intent;

  public IntentHolder(Intent intent) {
    this.intent = intent;
  }
}
