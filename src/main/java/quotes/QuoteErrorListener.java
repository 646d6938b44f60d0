/*
 * On any Volley error, the widget shows a randomly chosen local quote instead of the fetched one.
 */
package quotes;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import veldevia.Inspirations.widget.InspirationsAppWidgetProvider;

public class QuoteErrorListener implements Response.ErrorListener {

    public final InspirationsAppWidgetProvider widget;

    public QuoteErrorListener(InspirationsAppWidgetProvider widget) {
        this.widget = widget;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        widget.showQuote(widget.getRandomQuote());
    }
}
