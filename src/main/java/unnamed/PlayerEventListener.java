/*
 * Player callbacks whose four methods are all empty defaults, so an implementer overrides only the
 * ones it needs.
 */
package unnamed;

public interface PlayerEventListener {
    default void onMediaDetailsChanged(MediaDetails details) {
    }

    default void onAudioSettingsChanged(AudioSettings settings) {
    }

    default void onDeviceDetailsChanged(DeviceDetails details) {
    }

    default void onPlaylistDetailsChanged(PlaylistDetails details) {
    }
}
