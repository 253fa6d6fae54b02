package unnamed;

// The display cutout as WindowInsetsImpl reports it; the fallback impl has none.
public final class DisplayCutoutInfo {
}
