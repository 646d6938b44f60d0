package veldevia.Inspirations.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.feed.StoriesData;

import sharing.FacebookSharingActivity;

import veldevia.Inspirations.MainActivity;
import veldevia.Inspirations.R;

/**
 * Shows a single quote full-screen, opened from the widget text or with a card index. onCreate
 * picks the text from the intent extras and shows the button row only in widget mode.
 * onWidgetsButtonClick then dispatches on the clicked view's id to close, open the main app, or
 * share the text.
 */
public class MaximizeWidgetView extends FragmentActivity {

    public String quoteText = "";
    /**
     * 1 hides the button row; 2, set when a "QOD" extra is present, shows it.
     */
    public int displayMode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            quoteText = extras.getString("QOD");
            if(quoteText != null) {
                displayMode = 2;
            }
            int position = getIntent().getIntExtra("card_quote_index", -1);

            // A card index replaces any "QOD" text with that item's summary from StoriesData but
            // leaves displayMode unchanged.
            if(position != -1) {
                quoteText = StoriesData.overviewItem.mQuotesList.get(position).mSummary;
            }
        }else{
            finish();
        }
        setContentView(R.layout.maximized_widget);
        TextView textView = (TextView) findViewById(R.id.wdm_displayArea);
        textView.setText(quoteText);
        if(displayMode == 2) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.wdm_buttons_layout);
            layout.setVisibility(View.VISIBLE);
        }
    }

    public void onWidgetsButtonClick(View view) {

        if(view.getId() == R.id.wdm_closeButton || view.getId() == R.id.wdm_displayArea) {
            finish();
        }else if(view.getId() == R.id.wdm_moreButton){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else if(view.getId() == R.id.wdm_shareCommonButton) {
            String resourceUrl = "\nhttps://share.example/app";
            // The share text is trimmed and gets a link line appended, matching the widget's own
            // share content; the chooser lets the user pick the target app.
            String quote = quoteText.trim();
            String sharingContent = quote + resourceUrl;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Get Inspired!");
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingContent);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
        }else if(view.getId() == R.id.wdm_shareFacebookButton) {
            // Unlike the chooser path, the Facebook activity gets the untrimmed text without the
            // link.
            Intent intent = new Intent(this, FacebookSharingActivity.class);
            intent.putExtra("sharingType", "Facebook");
            intent.putExtra("contentToShare", quoteText);
            startActivity(intent);
        }
    }
}
