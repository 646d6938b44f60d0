/*
 * Fills the video card row of a RecyclerView from the shared overview item's video list. Each card
 * is inflated at AppConfig.cardWidth, and binding sets the title, attaches a VideoClickListener
 * for that video and loads its thumbnail with Glide.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import model.Video;

import videos.VideoClickListener;
import veldevia.Inspirations.R;

public class VideosAdapter extends RecyclerView.Adapter {
    public Context context;

    public VideosAdapter(Context ctx) {
        this.context = ctx;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video_item, parent, false);
        view.getLayoutParams().width = AppConfig.cardWidth;
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Video video = StoriesData.overviewItem.mVideosList.get(position);
        videoHolder.heading.setText(video.mTitle);
        // A new listener on each bind keeps a recycled card pointing at the video now at its
        // position.
        videoHolder.layout.setOnClickListener(new VideoClickListener(this, video));
        String thumbnailUrl;
        // The high-resolution thumbnail is used whenever it is non-empty; an empty string counts
        // as missing, the same as null.
        if (video.mThumbnailHiResUrl != null && !video.mThumbnailHiResUrl.isEmpty()) {
            thumbnailUrl = video.mThumbnailHiResUrl;
        } else {
            thumbnailUrl = video.mThumbnailUrl;
        }
        // empty_photo shows while the thumbnail loads, and default_video replaces it if the load
        // fails.
        RequestBuilder urlLoadReq = Glide.with(context)
                .load(thumbnailUrl)
                .placeholder(R.drawable.empty_photo);
        urlLoadReq.error(R.drawable.default_video)
                .into(videoHolder.thumbnail);
    }

    @Override
    public int getItemCount() {
        // Zero until an overview with a video list has been stored, so no card is bound before the
        // first response.
        if (StoriesData.overviewItem != null && StoriesData.overviewItem.mVideosList != null) {
            return StoriesData.overviewItem.mVideosList.size();
        }
        return 0;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView heading;
        public ImageView thumbnail;
        public View layout;

        public VideoViewHolder(View View) {
            super(View);
            layout = View.findViewById(R.id.card_view_video_layout);
            heading = View.findViewById(R.id.card_view_video_heading);
            thumbnail = View.findViewById(R.id.card_view_video_thumbnail);
        }
    }
}
