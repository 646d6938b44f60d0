/*
 * Binds the shared StoriesData.videos list to a RecyclerView, where each row shows a video's
 * title, summary and thumbnail. The list is read on every count and bind call, so changes to it
 * appear once the adapter is notified.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import model.Video;

import veldevia.Inspirations.R;

/**
 * The video list adapter used by the RecyclerView.
 */
public class VideoListAdapter
        extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {
    public Context context;

    public VideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return StoriesData.videos.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.video_list_item, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // position indexes the shared list directly, so the list must still hold that entry when
        // the row is bound.
        Video video = StoriesData.videos.get(position);

        holder.headingView.setText(video.mTitle);
        holder.descriptionView.setText(video.mSummary);

        // Glide cancels any earlier load into the same view, so a recycled row does not show the
        // previous video's thumbnail. default_video covers both loading and failure.
        Glide.with(context)
                .load(video.mThumbnailUrl)
                .placeholder(R.drawable.default_video)
                .error(R.drawable.default_video)
                .into(holder.thumbnailView);
    }

    /**
     * The view holder for the {@link Video} items in the RecyclerView.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView headingView;
        public TextView descriptionView;
        public ImageView thumbnailView;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public VideoViewHolder(View v) {
            super(v);
            headingView = v.findViewById(R.id.video_heading);
            thumbnailView = v.findViewById(R.id.video_thumbnail);
            descriptionView = v.findViewById(R.id.video_description);
        }
    }
}
