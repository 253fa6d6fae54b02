package unnamed;

import android.content.Context;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsanor.mobile.MainActivity;

/** Prints the WebView's page as one print job named jobName once the page has finished loading. */
public final class PrintWebViewClient extends WebViewClient {
    public final MainActivity activity;
    public final String jobName;
    public boolean printed;

    public PrintWebViewClient(MainActivity activity, String jobName) {
        this.activity = activity;
        this.jobName = jobName;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A page can report finishing more than once; only the first report starts a job.
        if (this.printed) {
            return;
        }
        this.printed = true;
        PrintManager printManager = (PrintManager) this.activity.getSystemService(Context.PRINT_SERVICE);
        printManager.print(this.jobName, view.createPrintDocumentAdapter(this.jobName), null);
    }
}
