/*
 * Personal area screen. It greets the signed-in Firebase user by display name, lists articles in a
 * sideways-scrolling list, and offers rating and app-sharing actions. Both handlers take a View,
 * which is the form Android expects for onClick handlers named in a layout.
 */
package veldevia.Inspirations;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.feed.ArticlesAdapter;
import app.feed.LocaleActivity;
import app.feed.ShareUtils;

import app.rewards.RatingDialogs;

public class MySpaceActivity extends LocaleActivity
{
    public TextView welcomeView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_space);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();

        FirebaseUser user = mAuth.f;

        welcomeView = findViewById(R.id.myspace_welcome_view);
        // Without a signed-in user, or a user without a display name, the welcome view keeps
        // whatever text the layout gives it.
        if(user != null && user.getDisplayName() != null) {
            // A display name such as "Sam" gives "Hi Sam,".
            welcomeView.setText(String.format("Hi %s,", user.getDisplayName()));
        }

        RecyclerView articlesView = (RecyclerView) findViewById(R.id.articles_card_view);
        // Horizontal and not reversed, so the articles scroll sideways in adapter order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(RecyclerView.HORIZONTAL, false);
        articlesView.setLayoutManager(layoutManager);

        ArticlesAdapter adapter = new ArticlesAdapter(this);
        articlesView.setAdapter(adapter);
    }

    public void onRateButtonClick(View view)
    {
        RatingDialogs.showRatingDialog(this);
    }

    public void onShareAppButtonClick(View view)
    {
        // The share intent is wrapped in a chooser titled from a string resource, so the user
        // picks the target app each time.
        startActivity(Intent.createChooser(ShareUtils.createShareIntent(), getString(R.string.share_via)));
    }
}
