/*
 * Parses the JSON response into a Quote with Gson and shows its mSummary on the widget.
 */
package quotes;

import com.android.volley.Response;
import com.google.gson.Gson;

import model.Quote;

import org.json.JSONObject;

import veldevia.Inspirations.widget.InspirationsAppWidgetProvider;

public class QuoteResponseListener implements Response.Listener {

    public final InspirationsAppWidgetProvider widget;

    public QuoteResponseListener(InspirationsAppWidgetProvider widget) {
        this.widget = widget;
    }

    @Override
    public void onResponse(Object response) {
        final JSONObject object = (JSONObject) response;
        Quote quote = null;
        try {
            Gson gson = new Gson();
            quote = gson.fromJson(object.toString(), Quote.class);
        } catch (Exception ignored) {
        }


        final String quoteText;

        // A parse failure leaves quote null, and the widget's random local quote is shown instead.
        if (quote != null) {
            quoteText = quote.mSummary;
        } else {
            quoteText = widget.getRandomQuote();
        }

        widget.showQuote(quoteText);
    }
}
