/*
 * Fills the article card row of a RecyclerView from the shared overview item kept in StoriesData.
 * The item count comes from its article list, each card is inflated at the configured card width,
 * and binding sets the title and attaches a listener that opens that article.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.Article;

import veldevia.Inspirations.R;

public class ArticlesAdapter extends RecyclerView.Adapter {
    public Context context;

    public ArticlesAdapter(Context ctx) {
        this.context = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_article_item, parent, false);
        // Overrides the width the layout gave the card, so every article card is
        // AppConfig.cardWidth wide.
        view.getLayoutParams().width = AppConfig.cardWidth;
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ArticleViewHolder articleHolder = (ArticleViewHolder) holder;
        // The list is read without a null check because binding only happens for positions below
        // getItemCount, which is zero whenever the overview or its article list is null.
        Article article = StoriesData.overviewItem.mArticlesList.get(position);
        articleHolder.title.setText(article.title);
        // A new listener is made on each bind, so a recycled card opens the article now at its
        // position and not one it showed before.
        articleHolder.container.setOnClickListener(new ArticleClickListener(this, article));
    }

    @Override
    public int getItemCount() {
        if (StoriesData.overviewItem != null && StoriesData.overviewItem.mArticlesList != null) {
            return StoriesData.overviewItem.mArticlesList.size();
        }
        return 0;
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View container;

        public ArticleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.card_article_description);
            container = view.findViewById(R.id.card_view_article_layout);
        }
    }
}
