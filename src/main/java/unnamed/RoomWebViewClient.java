package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsanor.mobile.OnlineRoomActivity;

// Navigation stays in the room for https links only; any other link is not followed.
public final class RoomWebViewClient extends WebViewClient {
    public RoomWebViewClient(OnlineRoomActivity room) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return !"https".equals(request.getUrl().getScheme());
    }
}
