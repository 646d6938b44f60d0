/*
 * Dialog that offers premium content by purchase, by watching a rewarded ad, or by skipping.
 * onCreate picks the heading and description text from isPremium and wires all three buttons to
 * this listener. onClick casts host to ActivityRewardHost to reach the RewardedVideoManager. For
 * buy and skip, it also casts the manager's listener to MainActivityHolder to call into the main
 * activity, so any other host or listener type throws ClassCastException. Each click ends by
 * dismissing the dialog.
 */
package app.rewards;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import app.billing.MultiCallback;
import app.dialogs.BaseDialogHost;
import app.feed.MainActivityHolder;

import veldevia.Inspirations.R;

public class PremiumContentDialog extends Dialog implements View.OnClickListener
{
  public Context context;
  public boolean isPremium;
  public BaseDialogHost host;

  public PremiumContentDialog(Context context, boolean isPremium, BaseDialogHost host)
  {
    super(context);
    this.context = context;
    this.isPremium = isPremium;
    this.host = host;
  }

  @Override
  public void onClick(View v)
  {
    int id = v.getId();
    
    // Handle clicks
    if (id == R.id.buyProButton)
    {
      RewardedVideoManager.Listener rewardListener = ((ActivityRewardHost) host).manager.listener;
      // With no listener set, the click only dismisses the dialog.
      if (rewardListener != null)
      {
        ((MainActivityHolder) rewardListener).activity.onClickRemoveAds(null);
      }
    }
    else if (id == R.id.watchVideoButton)
    {
      ActivityRewardHost ah = (ActivityRewardHost) host;
      RewardedVideoManager manager = ah.manager;
      x7.b_2 rewardedAd = manager.rewardedAd;
      // Hands the activity and a MultiCallback wrapping the host to the stored ad's b method. When
      // the manager holds no ad yet, a try-again message is shown with the manager's context
      // instead.
      if (rewardedAd != null) rewardedAd.b(ah.activity, new MultiCallback(ah));
      else
      {
        ae.a_2.c(
                manager.context, "Reward not loaded yet. Please try again!", 
                Toast.LENGTH_SHORT, true)
            .show();
      }
    }
    else if (id == R.id.ignoreButton)
    {
      RewardedVideoManager.Listener rewardListener = ((ActivityRewardHost) host).manager.listener;
      if (rewardListener != null)
      {
        MainActivityHolder holder = (MainActivityHolder) rewardListener;
        // A switch on a null pendingMoreSection throws NullPointerException. Codes other than the
        // four listed do nothing before dismissal; "MQ", for example, calls onClickMoreQuotes.
        switch (holder.activity.pendingMoreSection)
        {
          case "MI" : holder.activity.onClickMoreImages(null); break;
          case "MQ" : holder.activity.onClickMoreQuotes(null); break;
          case "MV" : holder.activity.onClickMoreVideos(null); break;
          case "MS" : holder.activity.onClickMoreStories(null); break;
        }
      }
    }
    // Runs for every click, including the watch-video path, so the dialog closes right after the
    // ad call or the message.
    dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because Android rejects window feature requests once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.premium_content_dialog);
    ((TextView) findViewById(R.id.premium_content_heading)).setText(
        context.getString(
            isPremium ? 
            R.string.premium_content_heading_on : R.string.premium_content_heading_off));
    ((TextView) findViewById(R.id.premium_content_description)).setText(
        context.getString(
            isPremium ? 
            R.string.premium_content_description_on : R.string.premium_content_description_off));
    // All three buttons route to onClick, which tells them apart by view id.
    findViewById(R.id.buyProButton).setOnClickListener(this);
    findViewById(R.id.watchVideoButton).setOnClickListener(this);
    findViewById(R.id.ignoreButton).setOnClickListener(this);
  }
}
