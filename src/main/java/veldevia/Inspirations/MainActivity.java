/*
 * Main screen of the app. onCreate applies the configured language, starts the ad SDKs, sets up
 * the navigation drawer and three horizontal snapping card lists, and starts a background overview
 * load when StoriesData holds no overview yet. loadOverview refreshes the same content through a
 * Volley request whose quality flag depends on the data-saver setting and the network type. The
 * "more" buttons, the toolbar and the drawer start other screens with request codes 1, 3, 4 and 5,
 * and onActivityResult branches on those codes to apply language or font changes, count
 * interstitial opportunities, refresh the personal space or update the ad area. Drawer navigation
 * is deferred through DrawerToggle.pendingAction until the drawer reports an idle state.
 */
package veldevia.Inspirations;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import billing.InAppProductsActivity;
import app.feed.AppConfig;
import app.feed.ImagesAdapter;
import app.feed.LocaleActivity;
import app.feed.MainActivityHolder;
import app.feed.MainMenuClickListener;
import app.feed.MainPagerAdapter;
import app.feed.OverviewLoadListener;
import app.feed.QuotesAdapter;
import app.feed.RefreshErrorListener;
import app.feed.EventTracker;
import app.feed.ShareUtils;
import app.feed.StartActivityRunnable;
import app.feed.StoriesData;
import app.feed.VideosAdapter;
import app.feed.EmptyCallback;
import app.rewards.ActivityRewardHost;
import app.rewards.AdInitializer;
import app.rewards.PremiumContentDialog;
import app.rewards.RatingDialogs;
import app.rewards.RewardedVideoManager;
import ads.HouseAdLoader;
import loader.OverviewLoader;
import locale.LocaleHolder;
import messaging.Analytics;
import ui.helpers.MaskPenaltyCalculator;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.y6_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.veldevia.vikslib.fragments.RecommendedAppsAdapter;
import com.veldevia.vikslib.fragments.RecommendedAppsFragment;
import com.veldevia.vikslib.model.HouseAd;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import t8.ie_2;
import t8.jd_2;
import t8.ne_2;
import t8.qd_2;
import t8.rc0;
import t8.ym;

public class MainActivity extends LocaleActivity implements NavigationView.OnNavigationItemSelectedListener, RecommendedAppsFragment
        .OnRecommendedAppsFragmentInteractionListener, MySpaceFragment.OnMySpaceInteractionListener {

    public static final int HOME_REQUEST = 0;

    /**
     * The adapters are created in onCreate and kept so other methods can read them;
     * onClickMoreQuotes reads quotesAdapter.furthestPosition to choose where the quotes screen
     * opens.
     */
    public QuotesAdapter quotesAdapter;
    
    public ImagesAdapter imagesAdapter;
    
    public VideosAdapter videosAdapter;

    /**
     * The three preview sections are hidden when the overview has no data for them, and all three
     * are hidden while a first load is running.
     */
    public LinearLayout quotesPreviewLayout;
    public LinearLayout imagesPreviewLayout;
    public LinearLayout videosPreviewLayout;
    /**
     * Used as the anchor view for the offline Snackbar in loadOverview.
     */
    public LinearLayout bottomDummyLayout;

    /**
     * Found in loadAds; it becomes visible when the banner loads and is shown or hidden again when
     * the purchase screen (request code 5) returns.
     */
    public LinearLayout overviewAdLayout;

    public DrawerLayout drawerLayout;
    /**
     * Set in onCreateOptionsMenu, which runs again each time invalidateOptionsMenu is called.
     */
    public MenuItem premiumMenuItem;
    /**
     * Kept so onBackPressed can tell whether its "press again to exit" toast is still on screen.
     */
    public Toast exitToast;
    /**
     * Its context is passed to HouseAdLoader.loadAds on a cold start.
     */
    public AdInitializer homeLoader;
    public DrawerToggle drawerToggle;
    public MySpaceFragment mySpaceFragment;
    public RecommendedAppsFragment recommendedAppsFragment;
    /**
     * Null until an interstitial loads, and set back to null when a load fails; onActivityResult
     * shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Starts at 3 so the first return from a content screen raises it to 4, which already meets
     * the threshold of 3 and can show an interstitial at once.
     */
    public int interstitialCounter = 3;
    /**
     * Holds "MI", "MQ", "MS" or "MV" for the section whose button opened the premium prompt, or ""
     * when the toolbar button opened it.
     */
    public String pendingMoreSection = "";
    /**
     * Built in onCreate before loadAds, which calls it directly; hasPremiumAccess reads its
     * activations map.
     */
    public RewardedVideoManager premiumManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The locale is applied before super.onCreate and setContentView, so the title and every
        // inflated string resolve in AppConfig.language rather than the device language.
        Locale locale = new Locale(AppConfig.language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // The title is set from the string resource after the locale update above, so it uses the
        // configured language.
        setTitle(R.string.app_display_name);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        boolean adFree = StoriesData.adFree;
        String language = AppConfig.language;

        // HouseAdLoader gets its language and app id here, before HouseAdLoader.loadAds is called
        // later in onCreate.
        HouseAdLoader.language = language;
        HouseAdLoader.appId = "com.example.inspirations";
        // The same language string as above is applied again, so the default locale stays the one
        // set at the top of onCreate.
        MaskPenaltyCalculator.locale = new Locale(HouseAdLoader.language);
        Locale.setDefault(MaskPenaltyCalculator.locale);

        // Mobile Ads SDK initialization
        EmptyCallback initListener = EmptyCallback.INSTANCE;
        y6_2 adsSettings = y6_2.a();
        // Under the lock on b, the listener is either added to the list a (when d is set), called
        // at once with c() (when e is set), or added after d is set and the start-up calls below
        // run.
        synchronized (adsSettings.b) {
            if (adsSettings.d) {
                y6_2.a().a.add(initListener);
            } else if (adsSettings.e) {
                initListener.onInitializationComplete(adsSettings.c());
            } else {
                adsSettings.d = true;
                y6_2.a().a.add(initListener);
                try {
                    if (xf.q == null) {
                        xf.q = new xf(15);
                    }
                    xf.q.J(this, null);
                    adsSettings.d(this);
                    adsSettings.c.c3(new qd_2(adsSettings));
                    adsSettings.c.P4(new ia_2());
                    adsSettings.c.b();
                    adsSettings.c.b1(null, new ObjectWrapper<>(null));
                    ne_2.a(this);
                    ie_2<Boolean> initFlag = ne_2.j3;
                    // When the flag read here is false and b() does not end in "0", the
                    // unavailable message is logged and the listener call is posted through ym.b
                    // instead of waiting.
                    if (!jd_2.d.c.a(initFlag).booleanValue() && !adsSettings.b().endsWith("0")) {
                        n.b_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsSettings.g = new rc0(adsSettings);
                        ym.b.post(new p2.m_2(adsSettings, initListener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and swallowed, so onCreate goes on with the
                    // toolbar, drawer and lists even when this start-up fails.
                    n.b_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // The other two ad networks are initialized with this activity as their context,
        // independent of the branch taken above.
        AppLovinSdk.initializeSdk(MainActivity.this);
        AudienceNetworkAds.initialize(MainActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as drawer listener
        if (drawerLayout.G == null) {
            drawerLayout.G = new ArrayList<>();
        }
        drawerLayout.G.add(drawerToggle);
        // sync the toggle indicator with the drawer state
        ActionBarDrawerToggle toggle = drawerToggle;
        if (toggle.b.isDrawerOpen(GravityCompat.START)) {
            toggle.e(1.0F);
        } else {
            toggle.e(0.0F);
        }
        // When e is set, the arrow drawable and the open or closed description are pushed to the
        // action bar; h is set after the warning so it is logged at most once.
        if (toggle.e) {
            DrawerArrowDrawable arrowDrawable = toggle.c;
            int contentDescription = toggle.b.isDrawerOpen(GravityCompat.START) ? toggle.g : toggle.f;
            if (!toggle.h && !toggle.a.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.h = true;
            }
            toggle.a.setActionBarUpIndicator(arrowDrawable, contentDescription);
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The overview item is marked as the current drawer entry because this screen is the
        // overview.
        navigationView.setCheckedItem(R.id.nav_overview);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        // The shorter screen side is used, so both values are the same in portrait and landscape.
        // Example: 1080x2340 at 420 dpi gives cardWidth 1080 - 120 = 960, then adWidthDp
        // (int)(960 / 2.625) - 10 = 355.
        AppConfig.cardWidth = Math.min(AppConfig.screenWidth, AppConfig.screenHeight) - 120;
        AppConfig.adWidthDp = (int) ((AppConfig.cardWidth) / (metrics.densityDpi / 160f)) - 10;

        // Each of the three lists gets its own horizontal LinearLayoutManager and its own s_2
        // attached through a, so the three lists scroll independently of each other.
        RecyclerView rv = findViewById(R.id.quotes_card_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(quotesAdapter = new QuotesAdapter(this));
        s_2 snapHelper = new s_2();
        snapHelper.a(rv);

        rv = findViewById(R.id.images_card_view);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(imagesAdapter = new ImagesAdapter(this));
        snapHelper = new s_2();
        snapHelper.a(rv);

        rv = findViewById(R.id.videos_card_view);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(videosAdapter = new VideosAdapter(this));
        snapHelper = new s_2();
        snapHelper.a(rv);

        quotesPreviewLayout = findViewById(R.id.quotes_preview_layout);
        imagesPreviewLayout = findViewById(R.id.images_preview_layout);
        videosPreviewLayout = findViewById(R.id.videos_preview_layout);
        bottomDummyLayout = findViewById(R.id.bottom_dummy_layout);

        swipeRefresh = findViewById(R.id.main_page_swipe);
        // Pull-to-refresh uses RefreshErrorListener built with 0, while loadOverview builds its
        // Volley error listener with 1.
        swipeRefresh.setOnRefreshListener(new RefreshErrorListener(this, 0));

        // When an overview is already cached, only sections whose list is null are hidden; the
        // uncached case is handled further down, after loadAds.
        if (StoriesData.overviewItem != null) {
            if (StoriesData.overviewItem.mImagesList == null) {
                imagesPreviewLayout.setVisibility(View.GONE);
            }
            if (StoriesData.overviewItem.mVideosList == null) {
                videosPreviewLayout.setVisibility(View.GONE);
            }
        }

        // Both fragments come from the layout, so they exist once setContentView has run.
        mySpaceFragment = (MySpaceFragment) getSupportFragmentManager().findFragmentById(R.id.myspace_fragment);
        recommendedAppsFragment = (RecommendedAppsFragment) getSupportFragmentManager().findFragmentById(R.id.recommended_apps_fragment);
        premiumManager = new RewardedVideoManager(this, new MainActivityHolder(this));

        // This must stay after the metrics block and after premiumManager is built. loadAds reads
        // AppConfig.adWidthDp to pick the banner size and calls premiumManager directly.
        loadAds();

        homeLoader = new AdInitializer(this, true, new MainPagerAdapter(this));
        // Cold start: all previews are hidden and the spinner shown until OverviewLoader finishes.
        // The Handler is created here on the main thread, so work it posts runs on the UI thread.
        // House ads are loaded only on this path.
        if (StoriesData.overviewItem == null) {
            quotesPreviewLayout.setVisibility(View.GONE);
            imagesPreviewLayout.setVisibility(View.GONE);
            videosPreviewLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(true);
            Handler handler = new Handler();
            OverviewLoader runnable = new OverviewLoader(this, handler);
            new Thread(runnable).start();

            HouseAdLoader.loadAds(homeLoader.context, this);
        }

        // The in-memory flag is checked first and the stored preference only when it is false;
        // after subscribing, both are set to true so later launches skip the subscription calls.
        if(!ShareUtils.topicsSubscribed) {
            ShareUtils.topicsSubscribed = ShareUtils.getBoolean(this, "InspirationsTopicSubscriptionDone_v1", false);
        }
        if(!ShareUtils.topicsSubscribed) {
            Analytics.subscribeToLanguage(AppConfig.language);
            Analytics.subscribeToTopic("DailyQuote");

            ShareUtils.topicsSubscribed = true;
            ShareUtils.putBoolean(this, "InspirationsTopicSubscriptionDone_v1", true);
        }
    }


    /**
     * Defers an action until the drawer has finished moving, so a new screen does not start while
     * the drawer animates.
     */
    public class DrawerToggle extends ActionBarDrawerToggle {

        
        /**
         * Set by navigateAfterDrawerClose; it stays null for drawer items that only close the
         * drawer.
         */
        public Runnable pendingAction;

        public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            // The action runs once, on the first idle state after it is set, and is then cleared
            // so later drawer movements do not run it again.
            if (pendingAction != null && newState == DrawerLayout.STATE_IDLE) {
                pendingAction.run();
                pendingAction = null;
            }
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            // Matches the open branch used in onCreate: full slide and the g description.
            // onDrawerClosed below is the closed counterpart with 0 and f.
            e(1);
            if (e) {
                a.setActionBarDescription(g);
            }
            // Rebuilds the options menu, which calls onCreateOptionsMenu again and refreshes the
            // premium icon.
            invalidateOptionsMenu();
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            e(0);
            if (e) {
                a.setActionBarDescription(f);
            }
            invalidateOptionsMenu();
        }
    }

    public void loadOverview() {
        swipeRefresh.setRefreshing(true);
        boolean highQuality = false;
        if (ShareUtils.isNetworkConnected(this)) {
            StringBuilder urlBuilder = new StringBuilder("https://quotes-app.example/getOverview?version=90&");
            StringBuilder paramsBuilder = new StringBuilder("lang=").append(AppConfig.language).append("&quality=");
            // With data saver on, the network check is skipped and quality stays false.
            if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("data_saver_switch", false)) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    int type = activeNetworkInfo.getType();
                    int subtype = activeNetworkInfo.getSubtype();
                    // Wi-Fi always gives high quality; on mobile, only the listed subtypes give
                    // it, so a subtype such as EDGE or GPRS, or any other network type, sends
                    // quality=false.
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        // wifi
                        highQuality = true;
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        // mobile: only the faster network subtypes get high quality
                        switch (subtype) {
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                highQuality = true;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            String url = urlBuilder.append(paramsBuilder.append(highQuality).append("&encoding=utf-8").toString()).toString();
            // The success and error handlers are both built with 1 and receive the response
            // asynchronously, after this method has returned.
            OverviewLoadListener loadListener = new OverviewLoadListener(this, 1);
            RefreshErrorListener errorListener = new RefreshErrorListener(this, 1);
            // The anonymous subclass replaces the default headers with the map built from the two
            // strings.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, loadListener, errorListener) {
                @Override
                public Map<String, String> getHeaders() {
                    return com.google.android.gms.ads.identifier.a_2.a("User-Agent", "gzip");
                }
            };
            // The request goes on the shared Volley queue held by EventTracker, which sends it off
            // the main thread.
            EventTracker.getInstance(this).getRequestQueue().add(request);
        } else {
            // Offline: no request is made, the spinner stops at once, and the Snackbar reports the
            // error.
            swipeRefresh.setRefreshing(false);
            Snackbar.make(bottomDummyLayout, R.string.connection_error_short, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The rewarded ad is requested before the ad-free check below, so it loads for ad-free users
     * too.
     */
    public void loadAds() {
        premiumManager.loadRewardedAd(getString(R.string.myRewardedAdUnitId));
        //overview page ad
        overviewAdLayout = findViewById(R.id.overview_page_ad_layout);
        LinearLayout adContainer = findViewById(R.id.overview_page_ad_container);
        final AdView bannerAd = new AdView(this);
        // Worked case: an adWidthDp of 355 selects the 300x250 medium rectangle; below 300 the
        // smaller standard banner is used, since the card would be too narrow.
        if(AppConfig.adWidthDp >= 300) {
            bannerAd.setAdUnitId(getString(R.string.banner_ad_medium));
            bannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        }
        else {
            bannerAd.setAdUnitId(getString(R.string.banner_ad_small));
            bannerAd.setAdSize(AdSize.BANNER);
        }
        // The banner is always added, but the layout becomes visible only from the listener's onAdLoaded()
        // callback, and ad-free users never send a request.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                overviewAdLayout.setVisibility(View.VISIBLE);
            }
        });
        if(StoriesData.adFree) return;
        AdRequest.Builder builder = new AdRequest.Builder();
        // One request object serves both the banner and the interstitial load.
        AdRequest request = new AdRequest(builder);
        bannerAd.loadAd(request);
        InterstitialAd.load(this, getString(R.string.myInterstitialAdUnitId),
                request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.e_2 error) {
                // Clearing the field makes onActivityResult skip showing until a later load
                // succeeds.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object object) {
                // The loaded ad is stored and given a full-screen callback built with a
                // MainAdHolder for this activity.
                interstitialAd = (InterstitialAd) object;
                interstitialAd.setFullScreenContentCallback(new MainAdListener(new MainAdHolder(MainActivity.this)));
            }
        });
    }

    /**
     * Ad-free purchasers always have access; others need the premium key in the activations map
     * held by premiumManager.
     */
    public boolean hasPremiumAccess() {
        return StoriesData.adFree || premiumManager.activations.containsKey("InspirationsPremiumContent");
    }

    /**
     * The status key is set before the dialog is shown, and the dialog is told whether the premium
     * key is already activated.
     */
    public void showPremiumPrompt() {
        premiumManager.status = "InspirationsPremiumContent";
        ActivityRewardHost host = new ActivityRewardHost(premiumManager, MainActivity.this);
        new PremiumContentDialog(premiumManager.context,
                premiumManager.activations.containsKey("InspirationsPremiumContent"), host).show();
    }

    /**
     * With a current user, the personal space opens with request code 3, so its return counts
     * toward interstitials; otherwise startSignIn runs, and its result comes back with request
     * code 4.
     */
    @Override
    public void onViewClick() {
        if (FirebaseAuth.getInstance().f != null)
            startActivityForResult(new Intent(this, MySpaceActivity.class), 3);
        else {
            Toasty.info(this, "Please sign in to view your personal space!",
                    Toast.LENGTH_SHORT, true).show();
            startSignIn();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        premiumMenuItem = menu.findItem(R.id.action_premium_content);
        // Ad-free users never see the premium item; others see a filled star once they have
        // premium access.
        if(StoriesData.adFree)
            premiumMenuItem.setVisible(false);
        else if(premiumManager != null && hasPremiumAccess())
            premiumMenuItem.setIcon(getApplicationContext().getDrawable(R.drawable.ic_star_full));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_more) {
            // The popup is inflated from a menu file and then gets three items added in code, with
            // the sign-in or sign-out label chosen from the current user.
            PopupMenu popup = new PopupMenu(MainActivity.this, findViewById(item.getItemId()));
            popup.getMenuInflater().inflate(R.menu.account_popup, popup.getMenu());

            FirebaseUser user = FirebaseAuth.getInstance().f;
            popup.getMenu().add(user == null ? getString(R.string.sign_in_label) : getString(R.string.sign_out_label));
            popup.getMenu().add(getString(R.string.follow_us));
            popup.getMenu().add(getString(R.string.rate_us));

            popup.setOnMenuItemClickListener(new MainMenuClickListener(MainActivity.this));
            popup.show();
            return true;
        } else if(id == R.id.action_premium_content) {
            // Clearing the section means no "more" screen is tied to this prompt.
            pendingMoreSection = "";
            showPremiumPrompt();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Order of precedence: an open drawer is closed first, then a pending rating prompt is shown
     * once, then the first press shows the exit toast and a second press exits.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(AppConfig.showRatingPrompt) {
            AppConfig.showRatingPrompt = false;
            RatingDialogs.showRatingDialog(MainActivity.this);
        } else if (exitToast == null || exitToast.getView().getWindowToken() == null) {
            exitToast = Toasty.custom(this, getString(R.string.press_again_to_exit),
                    AppCompatResources.getDrawable(this, R.drawable.ic_no_exit),
                    ContextCompat.getColor(this, R.color.infoColor),
                    ContextCompat.getColor(this, R.color.defaultTextColor),
                    Toast.LENGTH_SHORT, false, true);
            exitToast.show();
        } else {
            // The toast is cancelled before finish() so it does not stay on screen after the
            // activity is gone.
            exitToast.cancel();
            this.finish();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Settings opens with request code 1 so language and font changes come back to
        // onActivityResult; upload and about use -1, so no result is delivered.
        if (id == R.id.nav_settings) {
            navigateAfterDrawerClose(SettingsActivity.class, 1);
        } else if (id == R.id.nav_upload) {
            navigateAfterDrawerClose(UploadActivity.class, -1);
        } else if (id == R.id.nav_about) {
            navigateAfterDrawerClose(com.veldevia.vikslib.activities.AboutUsActivity.class, -1);
        } else {
            drawerLayout.d(false);
        }
        return true;
    }

    public void navigateAfterDrawerClose(Class<?> nextActivityClass, int requestCode) {
        // The action is stored before d is called, so it runs from onDrawerStateChanged when the
        // drawer becomes idle.
        drawerToggle.pendingAction = new StartActivityRunnable(MainActivity.this, nextActivityClass, requestCode);
        drawerLayout.d(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the sign-in flow; any result other than OK, a cancel included, shows
        // the failure toast.
        if(requestCode == 4) {
            if (resultCode == RESULT_OK) {
                mySpaceFragment.refreshContent();
            } else {
                Toasty.error(this, "Sign-in failed!", Toast.LENGTH_SHORT, true).show();
            }
        }
        else if(requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The settings result is passed as the intent data string: "LANG_CHANGED"
                // recreates the screen in the new locale, and "FONT_SIZE_CHANGED" reads FONT_SIZE
                // and keeps the current size when that extra is missing.
                String response = data.getData().toString();
                if(response.equals("LANG_CHANGED")) {
                    LocaleHolder.setLocale(new Locale(AppConfig.language));
                    LocaleHolder.updateConfiguration(getApplication(),
                            getBaseContext().getResources().getConfiguration());
                    recreate();
                } else if(response.equals("FONT_SIZE_CHANGED")) {
                    AppConfig.fontSize = data.getIntExtra("FONT_SIZE", AppConfig.fontSize);
                }
            }
        }
        else if(requestCode == 3) {
            // A content screen closed by a language change in its own settings is handled as a
            // language change in this screen's settings.
            if (resultCode == RESULT_OK && data != null && "LANG_CHANGED".equals(data.getDataString())) {
                onActivityResult(1, resultCode, data);
                return;
            }
            // Example: with the counter at 2, a return raises it to 3 and, if an interstitial is
            // loaded and the user is not ad-free, shows it and resets the counter to 0, so the
            // next show needs three more returns.
            ++interstitialCounter;


            if(interstitialAd != null && interstitialCounter >= 3 && !StoriesData.adFree) {
                interstitialCounter = 0;
                interstitialAd.show(this);
            }
        }
        else if(requestCode == 5) {
            // On return from the purchase screen, the ad area is hidden if the purchase made the
            // user ad-free.
            overviewAdLayout.setVisibility(StoriesData.adFree ? View.GONE : View.VISIBLE);
        }
    }

    public void showRatingPage(View view) {
        RatingDialogs.showRatingDialog(MainActivity.this);
    }

    public void onClickQuotesCreator(View view) {
        String appPackage = "com.example.quotescreator";
        // The companion app is launched if it is installed; otherwise its store page opens in a
        // browser or store app.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appPackage);
        if (launchIntent != null) {
            startActivity(launchIntent);//null pointer check in case package name was not found
        } else {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.quotescreator&referrer=utm_source%3Dinspirations_embedded"));
            startActivity(marketIntent);
        }
    }

    public void onClickRemoveAds(View view){
        // Request code 5 makes onActivityResult update the ad area when this screen returns.
        startActivityForResult(new Intent(this, InAppProductsActivity.class), 5);
    }

    public void onClickMoreImages(View view) {
        // Once any prompt has set premiumPromptPending, later taps open the screen even without
        // access. Example: the first tap without access shows the prompt and stores "MI", and a
        // second tap opens the image grid.
        if(hasPremiumAccess() || StoriesData.premiumPromptPending) {
            Intent intent = new Intent(MainActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, 3);
        } else {
            StoriesData.premiumPromptPending = true;
            pendingMoreSection = "MI";
            showPremiumPrompt();
        }
    }

    public void onClickMoreQuotes(View view) {
        if(hasPremiumAccess() || StoriesData.premiumPromptPending) {
            Intent intent = new Intent(MainActivity.this, QuotesActivity.class);
            // The quotes screen opens one past the furthest card reached here; if the furthest
            // position is 4, it starts at 5.
            intent.putExtra("POSITION", quotesAdapter.furthestPosition + 1);
            startActivityForResult(intent, 3);
        } else {
            StoriesData.premiumPromptPending = true;
            pendingMoreSection = "MQ";
            showPremiumPrompt();
        }
    }

    public void onClickMoreStories(View view) {
        // Same rule as the images button: the premium flag or an earlier prompt opens the screen,
        // otherwise "MS" is stored and the prompt is shown.
        if(hasPremiumAccess() || StoriesData.premiumPromptPending) {
            Intent intent = new Intent(MainActivity.this, StoriesActivity.class);
            startActivityForResult(intent, 3);
        } else {
            StoriesData.premiumPromptPending = true;
            pendingMoreSection = "MS";
            showPremiumPrompt();
        }
    }

    public void onClickMoreVideos(View view) {
        // Same rule again, storing "MV" when the prompt is shown.
        if(hasPremiumAccess() || StoriesData.premiumPromptPending) {
            Intent intent = new Intent(MainActivity.this, VideosActivity.class);
            startActivityForResult(intent, 3);
        } else {
            StoriesData.premiumPromptPending = true;
            pendingMoreSection = "MV";
            showPremiumPrompt();
        }
    }

    @Override
    public void onAppClicked(View view, HouseAd ad) {

    }

    @Override
    public void onSignedOut() {
    }

    @Override
    public void onRecommendedAppsUpdated() {
        // The adapter is updated only when the fragment has created one; it then takes the current
        // HouseAdLoader.ads list.
        RecommendedAppsAdapter adapter = recommendedAppsFragment.adapter;
        if(adapter != null) {
            adapter.ads = HouseAdLoader.ads;
            adapter.a.b();
        }
    }

    /**
     * Builds a three-provider sign-in flow and starts it with request code 4, so the outcome
     * reaches onActivityResult as a sign-in result.
     */
    public final void startSignIn() {
        AuthUI uIInstance = AuthUI.getInstance(FirebaseApp.getInstance());
        ArrayList<AuthUI.IdpConfig> providerConfigsList = new ArrayList<>();

        List<AuthUI.IdpConfig> configs = Arrays.asList(new AuthUI.IdpConfig.c_2().a(), new AuthUI.IdpConfig.e_2().a(),
                new AuthUI.IdpConfig.d_2().a());
        com.firebase.ui.auth.util.Preconditions.checkNotNull(configs, "idpConfigs cannot be null");
        // A list whose only provider is "anonymous" is rejected, because a guest-only sign-in
        // needs no UI.
        if (configs.size() == 1 && configs.get(0).o.equals(
                "anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        }

        providerConfigsList.clear();
        for (AuthUI.IdpConfig idpConfig : configs) {
            // contains uses equals, so a provider that appears twice throws before the flow
            // starts.
            if (providerConfigsList.contains(idpConfig)) {
                throw new IllegalArgumentException("Each provider can only be set once. " + idpConfig.o + " was set twice.");
            }
            providerConfigsList.add(idpConfig);
        }

        int themeId = R.style.AppTheme;
        int resId = R.drawable.logo;

        FirebaseApp app = uIInstance.a;
        app.a();
        Context context = app.a;
        Object[] objArr = new Object[0];
        try {
            // A missing resource and a resource that is not a style both end in the same
            // IllegalArgumentException.
            if (!"style".equals(context.getResources().getResourceTypeName(themeId))) {
                throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", objArr));
            }
        } catch (Resources.NotFoundException unused) {
            throw new IllegalArgumentException(String.format("theme identifier is unknown or not a style definition", objArr));
        }
        // An empty provider list falls back to a single default provider.
        if (providerConfigsList.isEmpty()) {
            providerConfigsList.add(new AuthUI.IdpConfig.c_2().a());
        }
        FirebaseApp contextApp = uIInstance.a;
        contextApp.a();
        Context context2 = contextApp.a;
        FirebaseApp nameApp = uIInstance.a;
        nameApp.a();
        String string = nameApp.b;

        // The flow parameters take the app name, the providers, the app theme and the logo, so the
        // sign-in screens use this app's style.
        FlowParameters parameters = new FlowParameters(string, providerConfigsList, null, themeId, resId,
                "https://quotes-app.example/PrivacyPolicy.html", "https://quotes-app.example/PrivacyPolicy.html",
                true, true, false, false, false, null, null, null);
        startActivityForResult(com.firebase.ui.auth.ui.HelperActivityBase.createBaseIntent(context2, KickoffActivity.class, parameters), 4);
    }

    /**
     * Hands the activity to the interstitial callback built inside the anonymous load callback.
     */
    public static final class MainAdHolder {
        public final MainActivity activity;

        public MainAdHolder(MainActivity activity) {
            this.activity = activity;
        }
    }
}
