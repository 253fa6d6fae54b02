package unnamed;

import android.window.OnBackInvokedCallback;

import com.zalsanor.mobile.OnlineRoomActivity;

// Tag 2, the room's back callback: back minimizes the room, never ends it.
public final class BackCallback implements OnBackInvokedCallback {
    public final OnlineRoomActivity room;
    public final byte classId;

    public BackCallback(OnlineRoomActivity room, byte classId) {
        this.room = room;
        this.classId = classId;
    }

    @Override
    public void onBackInvoked() {
        this.room.minimizeToPip();
    }
}
