/*
 * Shows one image of the current overview item full screen, and lets the user close it or share
 * it. onCreate reads the image position from the launching intent and builds the image URL from
 * the shared StoriesData overview item, with the screen width added. Glide then loads that URL
 * into the view. The URL is also kept in a field, so the click handler can pass it to the share
 * helper.
 */
package veldevia.Inspirations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import app.feed.AppConfig;
import app.feed.ShareUtils;
import app.feed.StoriesData;

public class MaximizedImageViewActivity extends FragmentActivity implements
        View.OnClickListener {
    /**
     * Set in onCreate and read by onClick; it stays null when no image could be resolved.
     */
    public String imageUrl = null;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // One listener serves all three views, so the view id picks the action: a tap on the image
        // closes the screen, and any other id does nothing.
        if (id == R.id.maximized_image_view)
            finish();
        else if (id == R.id.maximized_image_view_share_facebook_button)
            ShareUtils.requestStoragePermissionAndShare(this,
                    "Facebook", imageUrl);
        else if (id == R.id.maximized_image_view_share_button)
            ShareUtils.requestStoragePermissionAndShare(this, "Common",
                    imageUrl);
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Intent intent = getIntent();
        // -1 is the default when the extra is missing, and it means no image was requested.
        int cardImageViewIndex = intent
                .getIntExtra("card_image_index", -1);

        imageUrl = null;
        if (StoriesData.overviewItem != null
                && StoriesData.overviewItem.mImagesList != null) {
            if (cardImageViewIndex != -1) {
                // The width parameter is appended to the serving URL, so a 1080-pixel-wide screen
                // gives "...&w=1080". The index is used as given, so it must lie within the images
                // list.
                imageUrl = StoriesData.overviewItem.mImagesList
                        .get(cardImageViewIndex).mImageServingUrl
                        + "&w="
                        + AppConfig.screenWidth;
            }
        }

        if (imageUrl == null) {
            finish();
        }

        setContentView(R.layout.activity_maximized_image_view);

        ImageView maximizedImageView = findViewById(R.id.maximized_image_view);
        ImageButton facebookButton = (AppCompatImageButton) findViewById(R.id.maximized_image_view_share_facebook_button);
        ImageButton shareButton = (AppCompatImageButton) findViewById(R.id.maximized_image_view_share_button);

        maximizedImageView.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        // The placeholder shows while the image loads, and the error drawable replaces it if the
        // load fails.
        Glide
                .get(this)
                .getRequestManagerRetriever()
                .get(this)
                .load(imageUrl)
                .placeholder(
                        R.drawable.empty_photo)
                .error(
                        R.drawable.default_video)
                .into(maximizedImageView);
    }
}
