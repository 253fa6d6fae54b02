package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.zalsanor.mobile.OnlineRoomActivity;

/**
 * Tag 3, the room's PiP action receiver. "pip_action" 1 toggles the microphone and reapplies the
 * PiP params so the mic button matches; 2 is the end request, as the end button.
 */
public final class BroadcastRelay extends BroadcastReceiver {
    public final OnlineRoomActivity room;
    public final byte classId;

    public BroadcastRelay(OnlineRoomActivity room, byte classId) {
        this.room = room;
        this.classId = classId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        OnlineRoomActivity room = this.room;
        int code = intent.getIntExtra("pip_action", 0);
        if (code == 1) {
            room.micMuted = !room.micMuted;
            AudioManager audio = (AudioManager) room.getSystemService(Context.AUDIO_SERVICE);
            audio.setMicrophoneMute(room.micMuted);
            room.setPictureInPictureParams(room.buildPipParams());
        } else if (code == 2) {
            new RoomAction(room, (byte) 1).run();
        }
    }
}
