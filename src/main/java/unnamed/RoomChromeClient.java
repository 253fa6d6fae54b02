package unnamed;

import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.zalsanor.mobile.OnlineRoomActivity;

import java.util.ArrayList;

/**
 * Camera and microphone requests from the page. When every OS permission the captures need is
 * held, the request is answered at once; otherwise it waits as the room's pending request (an
 * earlier pending one is denied) while the missing permissions are asked for with code 4021.
 */
public final class RoomChromeClient extends WebChromeClient {
    public final OnlineRoomActivity room;

    public RoomChromeClient(OnlineRoomActivity room) {
        this.room = room;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        OnlineRoomActivity room = this.room;
        ArrayList<String> missing = new ArrayList<>();
        for (String resource : request.getResources()) {
            String permission = PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource) ? "android.permission.RECORD_AUDIO"
                : PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) ? "android.permission.CAMERA" : null;
            if (permission != null && room.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            room.grantPermittedResources(request);
            return;
        }
        if (room.pendingPermission != null) {
            room.pendingPermission.deny();
        }
        room.pendingPermission = request;
        room.requestPermissions(missing.toArray(new String[0]), 4021);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (this.room.pendingPermission == request) {
            this.room.pendingPermission = null;
        }
    }
}
