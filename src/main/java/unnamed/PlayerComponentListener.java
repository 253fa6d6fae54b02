/*
 * Keeps the PlayerCore it was constructed with, in a final field.
 */
package unnamed;

public final class PlayerComponentListener {
    public final PlayerCore player;

    public PlayerComponentListener(PlayerCore player) {
        this.player = player;
    }
}
