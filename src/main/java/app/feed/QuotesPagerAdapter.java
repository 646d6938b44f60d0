/*
 * Builds the pages of the quotes pager from StoriesData.quotes. Each page is inflated on demand
 * with the quote text in a randomly picked colour at AppConfig.fontSize, plus an uploaded-by label
 * when the quote has a user ID, and is removed from the container when the pager destroys it.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Random;

import model.Quote;

import veldevia.Inspirations.R;

public class QuotesPagerAdapter extends PagerAdapter {
    public final Context context;
    public LayoutInflater inflater;
    public final String[] colors = {"#250517",
            "#4E387E",
            "#7E2217",
            "#E42217",
            "#7D053F"};
    /**
     * getCount returns this field, not the list's live size, so quotes added to StoriesData.quotes
     * only get pages once count is raised.
     */
    public int count;

    public QuotesPagerAdapter(Context ctx) {
        this.context = ctx;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        count = StoriesData.quotes.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Quote quote = StoriesData.quotes.get(position);
        View view;
        view = inflater.inflate(R.layout.quotes_list_item, container, false);
        view.setId(position);
        TextView txt = (TextView) view.findViewById(R.id.quote_text_view);
        Random rand = new Random();
        // A colour is picked at random each time a page is created, so a page can change colour
        // when it is recreated.
        txt.setTextColor(Color.parseColor(colors[rand.nextInt(colors.length)]));
        txt.setTextSize(AppConfig.fontSize);
        TextView quoteUploaderView = (TextView) view.findViewById(R.id.quote_uploaded_user_label);

        txt.setText(quote.mSummary);

        String userId = quote.mUserId;
        // The uploader label is shown only for a non-empty user ID; otherwise it keeps the
        // visibility set in the layout.
        if (userId != null && !userId.isEmpty()) {
            quoteUploaderView.setText(String.format("%s: %s", context.getString(R.string.uploaded_by), quote.mUserId));
            quoteUploaderView.setVisibility(View.VISIBLE);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                  @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so equality of view and key is
        // enough.
        return view.equals(object);
    }

}
