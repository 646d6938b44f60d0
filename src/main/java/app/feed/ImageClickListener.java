/*
 * Opens MaximizedImageViewActivity when an image card is tapped, passing the holder's f() result
 * under the extra key card_image_index. The holder is kept instead of a number, so the value is
 * read at tap time rather than when the listener was attached.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import veldevia.Inspirations.MaximizedImageViewActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final ImagesAdapter adapter;

    public ImageClickListener(final ImagesAdapter adapter, final RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, MaximizedImageViewActivity.class);
        intent.putExtra("card_image_index", holder.f());
        adapter.context.startActivity(intent);
    }
}
