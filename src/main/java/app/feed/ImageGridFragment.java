/*
 * Shows a grid of thumbnails from StoriesData.imageTiles and opens ImageDetailActivity for the
 * tapped tile. onCreate reads the thumbnail size and spacing and only then builds the adapter,
 * whose constructor turns that size into a width query appended to every tile URL. After a layout
 * that gives a usable width, a layout listener picks the column count and square row height and
 * passes both to the adapter. onResume asks the adapter to redraw, so changes to the shared tile
 * list appear.
 */
package app.feed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;


import app.helpers.SizeQueryBuilder;

import veldevia.Inspirations.ImageDetailActivity;
import veldevia.Inspirations.R;

/**
 * Fragment that displays image tiles in a grid.
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    public ImageGridAdapter adapter;
    public int columnWidth;
    public int columnSpacing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // The fragment is retained across configuration changes, so the adapter and measured sizes
        // survive when the activity is recreated.
        setRetainInstance(true);

        columnWidth = getResources()
                .getDimensionPixelSize(R.dimen.image_thumbnail_size);
        columnSpacing = getResources()
                .getDimensionPixelSize(R.dimen.image_thumbnail_spacing);

        // Must come after the columnWidth assignment, because the adapter constructor reads
        // columnWidth to build sizeQuery and would see 0 if created earlier.
        adapter = new ImageGridAdapter(getActivity());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_grid_fragment, container, false);

        final GridView gridView = v.findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        gridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on every layout but acts only until a column count is set. If the
                        // grid is narrower than one column, numColumns is 0 and the next layout
                        // tries again.
                        if (adapter.getColumnCount() == 0) {

                            // Integer division already rounds down. Example: width 1080, thumbnail
                            // 200 and spacing 8 give 1080 / 208 = 5 columns. Each row is then 1080
                            // / 5 - 8 = 208 pixels high, equal to the column width, so tiles are
                            // square.
                            final int numColumns = (int) Math.floor(
                                    gridView.getWidth() / (columnWidth + columnSpacing));
                            if (numColumns > 0) {
                                final int columnWidth =
                                        (gridView.getWidth() / numColumns) - columnSpacing;
                                adapter.setColumnCount(numColumns);
                                adapter.setRowHeight(columnWidth);

                            }
                        }
                    }
                }
        );

        return v;
    }


    @Override
    public void onResume() {
        // mCalled is set in place of calling super.onResume(), which the Fragment base class
        // checks. The refresh picks up tiles added to the shared list while the fragment was
        // paused.
        mCalled=true;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // id equals the position, because getItemId returns it, so the detail screen receives the
        // tile's index.
        final Intent i = new Intent(getActivity(), ImageDetailActivity.class);
        i.putExtra("extra_image", (int) id);

        // The new activity scales up from the bounds of the tapped tile.
        ActivityOptions options =
                ActivityOptions.makeScaleUpAnimation(v, 0, 0, v.getWidth(), v.getHeight());
        startActivity(i, options.toBundle());
    }

    /**
     * The main adapter that backs the GridView.
     */
    public class ImageGridAdapter extends BaseAdapter {

        public final Context context;

        /**
         * setRowHeight replaces this object rather than editing it, and getView compares heights
         * to find views that still hold an older instance.
         */
        public AbsListView.LayoutParams itemLayoutParams;

        public int rowHeight = 0;
        public int columnCount = 0;

        public String sizeQuery;

        public ImageGridAdapter(Context context) {
            this.context = context;

            itemLayoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);

            //noinspection SuspiciousNameCombination
            int querySize = columnWidth > 640 ? 640 : columnWidth;
            querySize = querySize < 100 ? 100 : querySize;

            // querySize was clamped to 100..640, so 80 becomes 100, 700 becomes 640 and 300 stays
            // 300. The resulting query stays fixed for the adapter's lifetime.
            sizeQuery = SizeQueryBuilder.build("&w=", querySize);

        }


        @Override
        public int getCount() {
            // Count and items are read from the shared list on each call, so notifyDataSetChanged
            // is enough to show its current contents.
            return StoriesData.imageTiles.size();
        }

        @Override
        public Object getItem(int position) {
            return StoriesData.imageTiles.get(position).mImageServingUrl + sizeQuery;

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, which the click handler relies on to pass the tile index.
            return true;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            ImageView imageView;

            if (convertView == null) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(itemLayoutParams);
            } else {
                imageView = (ImageView) convertView;
            }

            // A recycled view may carry layout params from before the last row height change;
            // reapplying the current params gives it the new height.
            if (imageView.getLayoutParams().height != rowHeight) {
                imageView.setLayoutParams(itemLayoutParams);
            }

            final String imageUrl = StoriesData.imageTiles.get(position).mImageServingUrl + sizeQuery;
            // Tiles with an empty URL, or when the network is not connected, are not loaded
            // and show no image, also in a recycled view.
            imageView.setImageDrawable(null);
            if (!imageUrl.isEmpty() && ShareUtils.isNetworkConnected(context)) {

                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.empty_photo)
                        .error(R.drawable.default_video)
                        .into(imageView);
            }

            return imageView;
        }

        void setRowHeight(int rowHeight) {
            // A repeated value triggers no redraw. Otherwise new params are created and the
            // visible tiles are rebuilt.
            if (rowHeight != this.rowHeight) {
                this.rowHeight = rowHeight;
                itemLayoutParams =
                        new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.rowHeight);
                notifyDataSetChanged();
            }
        }

        int getColumnCount() {
            return columnCount;
        }

        void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }
    }
}
