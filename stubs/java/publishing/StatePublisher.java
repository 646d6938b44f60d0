// Stand-in for Open Measurement's AdSessionStatePublisher: f() is the WebView that receives the events.
package publishing;

import android.webkit.WebView;

public class StatePublisher {
    private final WebView webView;

    public StatePublisher(WebView webView) {
        this.webView = webView;
    }

    public WebView f() {
        return webView;
    }
}
