/*
 * Fills the quote card row of a RecyclerView from the shared overview item's quote list, in the
 * same way as the image row. Position 10 is an ad card holding two medium-rectangle banners unless
 * ads are off, and every other position shows the quote summary on a coloured background. Binding
 * also records the highest position bound so far and attaches a QuoteClickListener.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import quotes.QuoteClickListener;
import veldevia.Inspirations.R;

public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Highest adapter position bound so far; it starts at 0 and only grows.
     */
    public int furthestPosition = 0;

    /**
     * Card background colours, cycled by position in onBindViewHolder.
     */
    public String[] colors = {"#539CFF",
            "#F172A1",
            "#AE66FF",
            "#2D4159",
            "#A4A71E",
            "#5C2018"
    };

    public QuotesAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 10 holds an ad card
        if (position == 10) {
            // Type 2 selects the ad card layout; a list of 10 or fewer quotes never reaches
            // position 10, so it has no ad card.
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent
                .getContext());
        switch (viewType) {
            case 1: {
                View view = inflater.inflate(R.layout.card_quote_item, parent, false);
                view.getLayoutParams().width = AppConfig.cardWidth;
                holder = new QuoteViewHolder(view);
                break;
            }
            case 2: {
                View view = inflater.inflate(R.layout.card_ad_item, parent, false);
                view.getLayoutParams().width = AppConfig.cardWidth;
                holder = new QuotesAdViewHolder(view);
                // With ads turned off, the ad card is still created at position 10 but left empty.
                if (!StoriesData.adFree) {
                    LinearLayout adContainer = ((QuotesAdViewHolder) holder).adContainer;
                    AdRequest adRequest;
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    adRequest = new AdRequest(adRequestBuilder);
                    BaseAdView mAdView = new AdView(parent.getContext());
                    mAdView.setAdUnitId(parent.getContext().getString(R.string.banner_ad_medium));
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adContainer.addView(mAdView);
                    mAdView.loadAd(adRequest);

                    // A second banner reuses the same request and unit ID and goes into the same
                    // container after the first.
                    mAdView = new AdView(parent.getContext());
                    mAdView.setAdUnitId(parent.getContext().getString(R.string.banner_ad_medium));
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adContainer.addView(mAdView);
                    mAdView.loadAd(adRequest);
                }
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Updated on every bind, ad positions included, before the view type is checked; scrolling
        // back keeps the larger value.
        if (furthestPosition < position) {
            furthestPosition = position;
        }
        int viewType = holder.f;
        if (viewType == 1) {
            QuoteViewHolder vh = ((QuoteViewHolder) holder);
            // Cycles the six colours: position 0 gets #539CFF, position 6 gets it again, and
            // position 7 gets #F172A1.
            vh.quoteText.setBackgroundColor(Color.parseColor(colors[position % colors.length]));
            vh.quoteText.setText(StoriesData.overviewItem.mQuotesList.get(position).mSummary);
            // A new QuoteClickListener is attached on each bind, so a recycled card never keeps
            // the target of an earlier position.
            vh.quoteText
                    .setOnClickListener(new QuoteClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        // Zero until an overview with a quote list exists; OverviewLoadListener puts in local
        // quotes when the server sends none.
        if (StoriesData.overviewItem != null && StoriesData.overviewItem.mQuotesList != null) {
            return StoriesData.overviewItem.mQuotesList.size();
        }
        return 0;
    }

    public static class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;

        public QuoteViewHolder(View view) {
            super(view);
            quoteText = view.findViewById(R.id.card_quote_description);
        }
    }

    public static class QuotesAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public QuotesAdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.card_view_ad_layout);
        }
    }
}
