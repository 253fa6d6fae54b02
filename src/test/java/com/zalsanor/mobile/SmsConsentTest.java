/*
 * Robolectric tests of the sms_consent channel on MainActivity: start begins listening, a
 * simulated Play services SMS_RETRIEVED broadcast should launch the consent intent it carries for
 * a result, and the user's answer decides whether the message reaches Dart as onSms.
 */
package com.zalsanor.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.RetrieverClient;
import unnamed.StringCompare;

@RunWith(RobolectricTestRunner.class)
public class SmsConsentTest {
    static final String PHONE = "com.google.android.gms.auth.api.phone.";
    /**
     * JUnit builds a new test instance per test, so each test gets its own set-up activity.
     */
    final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    final Intent consent = new Intent(PHONE + "USER_CONSENT");

    Object sms(String method) throws Exception {
        // Reads the reply value right after the call, without idling the looper.
        return a.getFlutterEngine().getDartExecutor().callFromDart("com.zalsanor.mobile/sms_consent", method, null).value;
    }

    // Starts listening and plays Play services' broadcast; answers whether the consent screen opened.
    boolean retrieved(int status) throws Exception {
        assertEquals(true, sms("start"));
        shadowOf(a).grantPermissions(PHONE + "permission.SEND");
        a.sendBroadcast(new Intent(PHONE + "SMS_RETRIEVED").putExtra(PHONE + "EXTRA_STATUS", new Status(status)).putExtra(PHONE + "EXTRA_CONSENT_INTENT", consent));
        ShadowLooper.idleMainLooper();
        var started = shadowOf(a).getNextStartedActivityForResult();
        // The == check requires the very intent from the broadcast extra to be launched, with
        // request code 20928.
        return started != null && started.requestCode == 20928 && started.intent == consent;
    }

    /**
     * Whatever the result code, the helper's extra must be cleared once the result arrives.
     */
    void answer(int resultCode, String message) {
        shadowOf(a).receiveResult(consent, resultCode, new Intent().putExtra(PHONE + "EXTRA_SMS_MESSAGE", message));
        assertNull(a.smsConsentHelper.extra);
    }

    String toDart() {
        return a.getFlutterEngine().getDartExecutor().toDart.toString();
    }

    @Test
    public void consentedSmsReachesDart() throws Exception {
        assertTrue(retrieved(0));
        RetrieverClient client = RetrieverClient.submitted.get(RetrieverClient.submitted.size() - 1);
        assertSame(a, client.activity);
        assertSame(StringCompare.smsFeature, client.call.features[0]);
        assertSame(client, client.call.executor.client);
        // -1 is RESULT_OK; the message text reaches Dart unchanged as onSms's argument.
        answer(-1, "کد: 4821");
        assertTrue(toDart().endsWith("sms_consent onSms کد: 4821]"));
    }

    @Test
    public void timeoutStopsListening() throws Exception {
        // A timeout status opens no consent screen, clears the extra and unregisters the receiver.
        assertFalse(retrieved(15));
        assertNull(a.smsConsentHelper.extra);
        assertTrue(shadowOf(a.getApplication()).getReceiversForIntent(new Intent(PHONE + "SMS_RETRIEVED")).isEmpty());
    }

    @Test
    public void cancelledOrEmptySendsNothingAndStopEnds() throws Exception {
        retrieved(0);
        // 0 is RESULT_CANCELED; neither a cancelled answer nor an OK answer with an empty message
        // sends anything.
        answer(0, "کد: 1");
        retrieved(0);
        answer(-1, "");
        assertFalse(toDart().contains("onSms"));
        assertEquals(true, sms("start"));
        assertEquals(true, sms("stop"));
        assertNull(a.smsConsentHelper.extra);
    }
}
