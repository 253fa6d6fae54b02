package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Takes Play services' SMS_RETRIEVED broadcast for an SmsConsentHelper (tag 4). A success status
 * opens the consent screen that came with it, for request 20928, whose result MainActivity
 * takes; a timeout or any other status ends the listening.
 */
public final class ConsentReceiver extends BroadcastReceiver {
    public final SmsConsentHelper helper;

    public ConsentReceiver(SmsConsentHelper helper, byte tag) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Status status = intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        Intent consent = intent.getParcelableExtra("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
        if (status != null && status.isSuccess() && consent != null) {
            ((Activity) this.helper.source).startActivityForResult(consent, 20928);
        } else {
            this.helper.stopListening();
        }
    }
}
