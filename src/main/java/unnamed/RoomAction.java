package unnamed;

import com.zalsanor.mobile.OnlineRoomActivity;

import io.flutter.plugin.common.MethodChannel;

/**
 * The room's control actions: tag 0 is the session note, tag 1 the end request. Each tells Dart
 * over the online_room channel with the session key and minimizes the room, which brings the main
 * screen forward. The end request is also recorded for takeEndRequest.
 */
public final class RoomAction implements Runnable {
    public final OnlineRoomActivity room;
    public final byte classId;

    public RoomAction(OnlineRoomActivity room, byte classId) {
        this.room = room;
        this.classId = classId;
    }

    @Override
    public void run() {
        String key = this.room.sessionKey;
        if (this.classId == 1) {
            ActiveChannelHolder.endRequestKey = key;
        }
        MethodChannel channel = ActiveChannelHolder.activeChannel;
        if (channel != null) {
            channel.invokeMethod(this.classId == 1 ? "onEndRequest" : "onNote", key);
        }
        this.room.minimizeToPip();
    }
}
