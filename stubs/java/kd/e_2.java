// Stand-in for Open Measurement's event publisher: a.a(webView, event, data) sends a video event to the page.
package kd;

import android.webkit.WebView;

import org.json.JSONObject;

public class e_2 {
    public static final e_2 a = new e_2();

    public void a(WebView webView, String event, JSONObject data) {
        String args = data == null ? "'" + event + "'" : "'" + event + "'," + data;
        webView.evaluateJavascript("omidBridge.publishMediaEvent(" + args + ")", null);
    }
}
