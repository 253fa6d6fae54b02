package unnamed;

import android.app.Activity;

import java.util.ArrayList;

// Stand-in for Play services' SmsRetrieverClient, a client of SmsRetriever.API. No Play services
// runs here: submit records the call it is given and its method type (0 read, 1 write) on the
// client, and the client in submitted, in order. The SMS_RETRIEVED broadcast that Play services
// would send afterwards is played by a test or a run.
public final class RetrieverClient {
    public static final ApiClientKey CLIENT_KEY = new ApiClientKey();
    public static final ApiClientBuilder CLIENT_BUILDER = new ApiClientBuilder();
    public static final ArrayList<RetrieverClient> submitted = new ArrayList<>();
    public final Activity activity;
    public int method;
    public TaskCallBuilder call;

    public RetrieverClient(Activity context, Activity activity, CompositeHandler api, ClientOptions options, ClientSettings settings) {
        this.activity = activity;
    }

    public void submit(int method, TaskCallBuilder call) {
        this.method = method;
        this.call = call;
        submitted.add(this);
    }
}
