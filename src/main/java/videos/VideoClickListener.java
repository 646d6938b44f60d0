/*
 * Holds one video per card and, on tap, parses its mLink and sends ACTION_VIEW from the adapter's
 * context; the link is read at tap time, so it reflects the video object as it is then.
 */
package videos;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.feed.VideosAdapter;
import model.Video;

/**
 * Opens a home video card's link in whatever app handles it.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final Video video;

    public VideoClickListener(VideosAdapter adapter, Video video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(video.mLink)));
        } catch (ActivityNotFoundException exception) {
            // No app can open the link
        }
    }
}
