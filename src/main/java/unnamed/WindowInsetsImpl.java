/*
 * Base insets implementation wrapping a WindowInsetsHolder. Most getters return empty defaults:
 * InsetValues.NONE, empty rect lists, no cutout, not consumed, not round and every type visible.
 * getInsets, getStableInsets and getInsetsIgnoringVisibility return the wrapped holder, inset
 * returns CONSUMED, and the setters and apply methods do nothing. Gesture, tappable-element and
 * waterfall insets all route through getSystemWindowInsets, so overriding that one method changes
 * all three. equals and hashCode use the same five getters, which keeps them consistent for
 * overriding classes.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsImpl {
    public static final WindowInsetsHolder CONSUMED;
    public final WindowInsetsHolder insets;

    static {
        int i = Build.VERSION.SDK_INT;
        // Built once at class load from a no-argument builder chosen by SDK level. The result is
        // then passed through getInsets, getStableInsets and getInsetsIgnoringVisibility of each
        // resulting impl; on this base class those three return the holder unchanged.
        CONSUMED = (i >= 36 ? new InsetsBuilderApi36() : i >= 35 ? new InsetsBuilderApi35() : i >= 34 ? new InsetsBuilderApi34() : i >= 31 ? new InsetsBuilderApi31() : i >= 30 ? new InsetsBuilderApi30() : i >= 29 ? new InsetsBuilderApi29() : new InsetsBuilderLegacy()).build().impl.getInsets().impl.getStableInsets().impl.getInsetsIgnoringVisibility();
    }

    public WindowInsetsImpl(WindowInsetsHolder insets) {
        this.insets = insets;
    }

    public void applyToView(View view) {
    }

    public void applyToWindow(View view) {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsImpl)) {
            return false;
        }
        WindowInsetsImpl other = (WindowInsetsImpl) obj;
        // instanceof lets instances of different subclasses compare equal when the five getters
        // agree; the wrapped insets field is not compared.
        return isConsumed() == other.isConsumed() && isRound() == other.isRound() && Objects.equals(getSystemWindowInsets(), other.getSystemWindowInsets()) && Objects.equals(getMandatorySystemGestureInsets(), other.getMandatorySystemGestureInsets()) && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }

    public List<Rect> getBoundingRects(int typeMask) {
        return Collections.EMPTY_LIST;
    }

    public List<Rect> getCutoutRects(int typeMask) {
        return Collections.EMPTY_LIST;
    }

    public DisplayCutoutInfo getDisplayCutout() {
        return null;
    }

    public InsetValues getInsetsForType(int typeMask) {
        return InsetValues.NONE;
    }

    public WindowInsetsHolder getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return InsetValues.NONE;
    }

    public WindowInsetsHolder getStableInsets() {
        return this.insets;
    }

    public InsetValues getSystemGestureInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getSystemWindowInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getTappableElementInsets() {
        return getSystemWindowInsets();
    }

    public InsetValues getWaterfallInsets() {
        return getSystemWindowInsets();
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), isRound(), getSystemWindowInsets(), getMandatorySystemGestureInsets(), getDisplayCutout());
    }

    public WindowInsetsHolder inset(int left, int top, int right, int bottom) {
        // Ignores all four amounts and returns the shared CONSUMED holder.
        return CONSUMED;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public void reset() {
    }

    public void setBoundingRects(Rect[][] rectArr) {
    }

    public void setDisplayCutout(DisplayCutoutData cutoutData) {
    }

    public void setInsets(InsetValues[] insetValues) {
    }

    public void setRootWindowInsets(WindowInsetsHolder rootInsets) {
    }

    public void setStableInsets(InsetValues stableInsets) {
    }

    public void setVisibility(int typeMask) {
    }

    public void setBoundingRectsCompat(Rect[][] rectArr) {
    }

    public WindowInsetsHolder getInsets() {
        return this.insets;
    }
}
