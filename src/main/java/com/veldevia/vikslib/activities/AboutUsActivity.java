/*
 * Assembles an about screen with the material-about library: an AboutBuilder is filled with
 * profile images and texts, social links, a rate action, a version line and a share action. An
 * AboutView is then built from it and added as full-size content. For each social app the
 * installed package is looked up first, and the link falls back to a web address when that lookup
 * fails. The builder has to be fully configured before build runs, since the view is made from its
 * settings at that point.
 */
package com.veldevia.vikslib.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import base.BaseActivity;

import com.vansuita.materialabout.builder.AboutBuilder;
import com.vansuita.materialabout.util.IntentUtil;
import com.vansuita.materialabout.views.AboutView;

import k0.f_2;

import veldevia.Inspirations.R;

public class AboutUsActivity extends BaseActivity {

    /**
     * Closes this screen and returns true to report the call handled.
     */
    @Override
    public boolean V() {
        finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutBuilder aboutPageBuilder = new AboutBuilder(this);

        aboutPageBuilder.h = f_2.b(aboutPageBuilder.a, R.drawable.mypic);
        aboutPageBuilder.i = f_2.b(aboutPageBuilder.a, R.mipmap.profile_cover);
        aboutPageBuilder.c = "Alex Example";
        aboutPageBuilder.d = "Data Scientist";
        aboutPageBuilder.e = "";
        aboutPageBuilder.f = aboutPageBuilder.a.getString(com.karumi.dexter.R.string.app_name);

        // Open the Instagram app when installed, else the website
        IntentUtil intentHelper = aboutPageBuilder.b;
        Intent instagramIntent;
        // getPackageInfo throws NameNotFoundException when the app's package is absent, which
        // sends control to the catch and the website string; the user handle is the same in both
        // branches.
        try {
            intentHelper.a.getPackageManager().getPackageInfo(intentHelper.a.getString(R.string.id_instagram_app), 0);
            instagramIntent = intentHelper.a(R.string.uri_instagram_app, "example_user");
        } catch (Exception ex) {
            instagramIntent = intentHelper.a(R.string.url_instagram_website, "example_user");
        }
        aboutPageBuilder.addLink(R.mipmap.instagram, R.string.instagram, instagramIntent);

        // Open the Twitter app when installed, else the website
        intentHelper = aboutPageBuilder.b;
        Intent twitterIntent;
        try {
            intentHelper.a.getPackageManager().getPackageInfo(intentHelper.a.getString(R.string.id_twitter_app), 0);
            twitterIntent = intentHelper.a(R.string.uri_twitter_app, "example_user_");
        } catch (Exception ex) {
            twitterIntent = intentHelper.a(R.string.url_twitter_website, "example_user_");
        }
        aboutPageBuilder.addLink(R.mipmap.twitter, R.string.twitter, twitterIntent);

        intentHelper = aboutPageBuilder.b;
        Intent playStoreIntent;
        try {
            playStoreIntent = intentHelper.a(R.string.url_google_play_store_developer_page, "YOUR_DEVELOPER_ID");
        } catch (Exception ex) {
            playStoreIntent = intentHelper.a(R.string.url_google_play_store_developer_page, "YOUR_DEVELOPER_ID");
        }
        aboutPageBuilder.addLink(R.mipmap.google_play_store, R.string.google_play_store, playStoreIntent);

        // Rate link: Play Store app if it resolves, else the website
        String packageName = aboutPageBuilder.a.getPackageName();
        intentHelper = aboutPageBuilder.b;
        // resolveActivity returns null when no installed activity can handle the store URI, so the
        // web version of the same store page, built with this package's name, is used instead.
        Intent rateIntent = intentHelper.a(R.string.uri_play_store_app, packageName);
        aboutPageBuilder.addAction(R.mipmap.star, R.string.rate_five_stars,
                rateIntent.resolveActivity(intentHelper.a.getPackageManager()) == null
                ? intentHelper.a(R.string.uri_play_store_app_website, packageName) : rateIntent);

        // Reads this package's own versionName and formats it into the version string; if the
        // lookup throws NameNotFoundException, the error string is shown instead.
        try {
            Context context = aboutPageBuilder.a;
            aboutPageBuilder.g = context.getString(R.string.version,
                    context.getPackageManager().getPackageInfo(aboutPageBuilder.a.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ex) {
            aboutPageBuilder.g = aboutPageBuilder.a.getString(R.string.error);
        }

        String appName = aboutPageBuilder.a.getString(com.karumi.dexter.R.string.app_name);
        Context context = aboutPageBuilder.a;
        String storeLink = context.getString(R.string.uri_play_store_app_website, context.getPackageName());
        // A plain-text ACTION_SEND intent whose subject is the app name and whose body is the
        // store web link for this package.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink);
        aboutPageBuilder.addAction(R.mipmap.share, R.string.share_app, shareIntent);

        aboutPageBuilder.k = true;
        aboutPageBuilder.j = true;
        aboutPageBuilder.l = false;
        AboutView aboutpageView = new AboutView(aboutPageBuilder.a);
        aboutpageView.build(aboutPageBuilder);
        // -1 is MATCH_PARENT for both width and height; addContentView adds the view alongside any
        // content already set rather than replacing it.
        addContentView(aboutpageView, new LinearLayout.LayoutParams(-1, -1));

        e.a_2 actionBar = T();
        if (actionBar != null) {
            actionBar.m(true);
        }
    }
}
