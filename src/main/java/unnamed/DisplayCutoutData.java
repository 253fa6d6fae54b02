package unnamed;

// A display cutout handed to WindowInsetsImpl.setDisplayCutout, which the fallback impl ignores.
public final class DisplayCutoutData {
}
