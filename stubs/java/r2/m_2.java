// Stand-in for Volley's StringRequest under its obfuscated name: sends the form fields, answers the text.
package r2;

import com.android.volley.Request;
import com.android.volley.Response;

public class m_2 extends Request<String> {

    public m_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public String parse(String text) {
        return text;
    }
}
