/*
 * On tap, starts the enlarged-quote screen from the adapter's context and passes the holder's f()
 * value as "card_quote_index". One listener per holder stays correct across rebinding, because the
 * index is read on each tap.
 */
package quotes;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.QuotesAdapter;
import veldevia.Inspirations.widget.MaximizeWidgetView;

/**
 * Opens the tapped home quote card enlarged.
 */
public final class QuoteClickListener implements View.OnClickListener {
    /**
     * Held only for its context.
     */
    public final QuotesAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public QuoteClickListener(QuotesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read from the holder at tap time, as ImageClickListener does.
        Intent intent = new Intent(adapter.context, MaximizeWidgetView.class);
        intent.putExtra("card_quote_index", holder.f());
        adapter.context.startActivity(intent);
    }
}
