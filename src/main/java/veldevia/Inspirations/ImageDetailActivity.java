package veldevia.Inspirations;

import android.app.ActionBar;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.feed.ImageDetailPageListener;
import app.feed.ImageDetailVisibilityTask;
import app.feed.ShareUtils;
import app.feed.StoriesData;

/**
 * This is a simple activity that allows the user to view the bitmap in higher resolution.
 * Pass in the extra_image intent extra to select the first image to load.
 */
public class ImageDetailActivity extends FragmentActivity implements View.OnClickListener {

    public TextView topDisplayArea;
    public AdView adView;
    public ViewPager pager;
    public View facebookButton;
    public View commonButton;

    @Override
    public void onClick(View v) {

        // Toggle the system UI when the user taps the image
        if ((pager.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
            pager.setSystemUiVisibility(0);
        } else {
            pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }

        switch (v.getId()) {
            case R.id.ip_shareCommonButton:
                // The pager position is used directly as an index into StoriesData.imageTiles,
                // which holds because getCount() returns that list's size.
                ShareUtils.requestStoragePermissionAndShare(
                        this,
                        "Common",
                        StoriesData.imageTiles.get(pager.getCurrentItem()).mImageServingUrl);
                break;
            case R.id.ip_shareFacebookButton:
                ShareUtils.requestStoragePermissionAndShare(
                        this,
                        "Facebook",
                        StoriesData.imageTiles.get(pager.getCurrentItem()).mImageServingUrl);
                break;

        }
    }

    /** The main adapter that backs the ViewPager. */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return StoriesData.imageTiles.size();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putString("extra_image_data", StoriesData.imageTiles.get(position).mImageServingUrl);
            app.feed.ImageDetailFragment fragment = new app.feed.ImageDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        // Create an ad request for load the downloaded ads on to the view
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        topDisplayArea = (TextView) findViewById(R.id.ip_topDisplayArea);
        facebookButton = findViewById(R.id.ip_shareFacebookButton);
        commonButton = findViewById(R.id.ip_shareCommonButton);
        adView = (AdView) findViewById(R.id.slideShowAd);

        // The listener is attached whether or not an ad is requested below.
        adView.setAdListener(new ImageDetailVisibilityTask(this));


        // The label shows page 1 over the total. For example, 40 tiles gives "1\n---\n40".
        topDisplayArea.setText(new StringBuilder().append("1\n---\n").append(StoriesData.imageTiles.size()).toString());

        // Show the Facebook button only if Facebook is installed
        try {
            // This throws NameNotFoundException when the package is absent, so the button keeps
            // its layout visibility in that case.
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            facebookButton.setVisibility(View.VISIBLE);
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing if NameNotFound
        }

        // Both buttons get a listener even when the Facebook button stays hidden.
        facebookButton.setOnClickListener(this);
        commonButton.setOnClickListener(this);


        if (!StoriesData.adFree) {
            adView.loadAd(adRequest);
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        // pager is assigned after the click listeners are attached. onClick can still read it,
        // because clicks are dispatched only after onCreate returns.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setPageMargin((int) getResources().getDimension(R.dimen.image_detail_pager_margin));
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new ImageDetailPageListener(this));

        // Set up activity to go full screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Enable some additional newer visibility and ActionBar features to create a more
        // immersive photo viewing experience
        final ActionBar actionBar = getActionBar();
        // With no ActionBar, the pager does not start in low profile and nothing follows the flag.
        // onClick still toggles it.
        if (actionBar != null) {

            // Hide title text and set home as up
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // Hide and show the ActionBar as the visibility changes
            pager.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int vis) {
                            if ((vis & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0) {
                                actionBar.hide();
                            } else {
                                actionBar.show();
                            }
                        }
                    });

            // Start low profile mode and hide ActionBar
            pager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            actionBar.hide();
        }

        // Set the current item based on the extra passed in to this activity
        final int extraCurrentItem = getIntent().getIntExtra("extra_image", -1);
        // -1 means the extra was not passed, and the pager then stays on its first page.
        if (extraCurrentItem != -1) {
            pager.setCurrentItem(extraCurrentItem);
        }
    }
}
