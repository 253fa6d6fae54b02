/*
 * Keeps the Context passed at construction, in a final field.
 */
package unnamed;

import android.content.Context;

public final class RendererConfig {
    public final Context context;

    public RendererConfig(Context context) {
        this.context = context;
    }
}
