// Stand-in for Open Measurement's WebView bridge: calls a method of the page's omidBridge object.
package bridge;

import android.webkit.WebView;

public class ScriptBridge {
    public static final ScriptBridge INSTANCE = new ScriptBridge();

    public void callMethod(WebView webView, String method) {
        webView.evaluateJavascript("omidBridge." + method + "()", null);
    }
}
