package veldevia.Inspirations;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;

import app.feed.AppConfig;
import app.feed.EventTracker;
import app.feed.ImageGridFragment;
import app.feed.ImageGridRequest;
import app.feed.ShareUtils;
import app.feed.StoriesData;
import app.billing.MultiCallback;
import app.billing.TaskDispatcher;

public class ImageGridActivity extends FragmentActivity {

    /**
     * Used as the tile count that counts as not yet loaded.
     */
    public static final int ZERO_VALUE = 0;

    public GridView gridView;

    public LinearLayout splashView;

    public ImageGridFragment gridFragment;
    public ProgressBar progressIndicator;
    public TextView infoDisplayArea;


    /**
     * Displays the grid that allows the user to zoom into the pictures
     * Invoked when the StoriesData.imageTiles is ready
     */
    public final void showGrid() {
        // Swaps the splash view for the grid.
        gridView.setVisibility(View.VISIBLE);
        splashView.setVisibility(View.GONE);

        // The tag lookup keeps a fragment the manager already holds from being added a second time
        // when showGrid or onCreate runs again.
        if (getSupportFragmentManager().findFragmentByTag("ImagesGridActivity") == null) {
            gridFragment = new ImageGridFragment();
            androidx.fragment.app.FragmentTransaction ft = new androidx.fragment.app.FragmentTransaction(getSupportFragmentManager());
            ft.doAddOp(android.R.id.content, gridFragment, "ImagesGridActivity", 1);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid_fragment);

        splashView = (LinearLayout) findViewById(R.id.imgSplashView);
        infoDisplayArea = (TextView)findViewById(R.id.infoDisplayArea);
        progressIndicator = (ProgressBar)findViewById(R.id.igf_progIndicator);

        gridView = (GridView) findViewById(R.id.gridView);
        // The grid stays hidden and the splash shown until showGrid runs.
        gridView.setVisibility(View.GONE);

        splashView.setVisibility(View.VISIBLE);

        //If StoriesData.imageTiles hasn't been loaded, trigger a network request to populate it,
        //else just configure the grid.
        if(StoriesData.imageTiles == null || StoriesData.imageTiles.size() == ZERO_VALUE) {
            //Trigger a network request to get the list of image tiles
            String url = "https://image-service.example/api/v1/images?lang=" + AppConfig.language + "&fs=0&n=150";

            // Ensure the network is still available before trying to load the data.
            if (ShareUtils.isNetworkConnected(this)) {
                ImageGridRequest request = new ImageGridRequest(
                        this, Request.Method.GET, url, null,
                        new MultiCallback(this), new TaskDispatcher(this));
                EventTracker.getInstance(this).getRequestQueue().add(request);
            } else {
                // With no connection, only the error text replaces the progress indicator. The
                // splash stays up and this activity makes no retry.
                progressIndicator.setVisibility(View.GONE);
                infoDisplayArea.setText(R.string.connection_error);
            }
        } else {
            //Tiles data has been already loaded, just show the grid instead of the progress bar
            showGrid();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
