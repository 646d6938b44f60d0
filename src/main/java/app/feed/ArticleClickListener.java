/*
 * Opens the article's URL in whichever app handles an ACTION_VIEW intent when its card is tapped,
 * starting it through the owning adapter's context; if no app can handle the link, the tap does
 * nothing.
 */
package app.feed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.Article;

public final class ArticleClickListener implements View.OnClickListener {
    public final Article article;
    public final ArticlesAdapter adapter;

    public ArticleClickListener(final ArticlesAdapter adapter, final Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public final void onClick(View v) {
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(article.url)));
        } catch (ActivityNotFoundException exception) {
            // No app can open the link
        }
    }
}
