/*
 * Fills the image card row of a RecyclerView from the shared overview item's image list, with one
 * position given to an ad card. getItemViewType marks position 10 as type 2 and every other
 * position as type 1. onCreateViewHolder inflates either an image card or an ad card holding two
 * medium-rectangle banners, and onBindViewHolder loads the image into type-1 holders with Glide.
 * Tapping an image opens the maximized viewer through ImageClickListener.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import veldevia.Inspirations.R;

public class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    public ImagesAdapter(Context ctx) {
        this.context = ctx;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 10 holds an ad card
        if (position == 10) {
            // Type 2 selects the ad layout in onCreateViewHolder; a list of 10 or fewer images
            // never reaches position 10, so it shows no ad card.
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
                View view = inflater.inflate(R.layout.card_image_item, parent, false);
                view.getLayoutParams().width = AppConfig.cardWidth;
                holder = new ImageViewHolder(view);
                break;
            }
            case 2: {
                View view = inflater.inflate(R.layout.card_ad_item, parent, false);
                view.getLayoutParams().width = AppConfig.cardWidth;
                holder = new ImagesAdViewHolder(view);
                // When StoriesData.adFree is set, the ad card is still created and keeps its slot,
                // but it gets no banners.
                if (!StoriesData.adFree) {
                    LinearLayout adContainer = ((ImagesAdViewHolder) holder).adContainer;

                    AdRequest adRequest;
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    adRequest = new AdRequest(adRequestBuilder);

                    BaseAdView mAdView = new AdView(parent.getContext());
                    mAdView.setAdUnitId(parent.getContext().getString(R.string.banner_ad_medium));
                    mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    adContainer.addView(mAdView);
                    mAdView.loadAd(adRequest);

                    // A second banner with the same unit ID, size and request is added to the same
                    // container after the first, so the ad card holds two medium rectangles.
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
        int viewType = holder.f;
        if (viewType == 1) {
            final ImageViewHolder vh = ((ImageViewHolder) holder);
            // Appends "&w=" and the card width, e.g. "&w=480" for a width of 480, so the requested
            // image matches the card; the "&" form relies on the stored URL already having a query
            // part.
            String imageUrl = StoriesData.overviewItem.mImagesList.get(position).mImageServingUrl + "&w=" + AppConfig.cardWidth;
            RequestBuilder urlLoadReq = Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.empty_photo);
            // Sets a 30000 ms timeout for the HTTP loader, shows empty_photo while loading and
            // default_video if the load fails.
            urlLoadReq.set(HttpGlideUrlLoader.TIMEOUT, 30000)
                    .error(R.drawable.default_video)
                    .into(vh.image);

            vh.image.setOnClickListener(new ImageClickListener(this, vh));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until an overview with an image list has been stored, so no card is bound
        // before the first response.
        if (StoriesData.overviewItem != null && StoriesData.overviewItem.mImagesList != null) {
            return StoriesData.overviewItem.mImagesList.size();
        }
        return 0;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ImageViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.card_image_view);
        }
    }

    public static class ImagesAdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout adContainer;

        public ImagesAdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.card_view_ad_layout);
        }
    }
}
