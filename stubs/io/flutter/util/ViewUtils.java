// Stand-in for Flutter's ViewUtils: a visitor over views, and the check that a view is of one of the given classes.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    public static boolean isInstanceOfAny(Class[] viewTypes, View view) {
        for (Class type : viewTypes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }
}
