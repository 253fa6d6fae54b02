package unnamed;

import com.zalsanor.mobile.MainActivity;

/** Makes one of MainActivity's lazy parts: kind 0 the share intake, kind 1 the launcher shortcuts. */
public final class LazyFactory {
    public final MainActivity activity;
    public final byte kind;

    public LazyFactory(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final Object invoke() {
        if (this.kind == 0) {
            return new ShareIntentHandler(this.activity);
        }
        return new LauncherShortcuts(this.activity);
    }
}
