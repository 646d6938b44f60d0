/*
 * Shows a confirmation dialog for sharing to Facebook and finishes the activity when the dialog is
 * dismissed or a button is clicked. The intent extras pick the content: contentType "image" shares
 * the file at contentToShare as a photo, and anything else shares a link carrying that text.
 * onCreate wires one callback manager to both the login manager and the share dialog, and
 * onActivityResult forwards results into it. sharePendingContent prefers the share dialog, then
 * ShareApi when the token may publish; otherwise it keeps the action in pendingAction, and for
 * photos it also starts a publish login whose success resumes the share. pendingAction survives
 * recreation through the saved instance state.
 */
package sharing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import es.dmoral.toasty.Toasty;

import androidx.appcompat.view.ContextThemeWrapper;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import veldevia.Inspirations.R;

public class FacebookSharingActivity extends Activity implements View.OnClickListener {
  /**
   * Records which share is waiting to run; NONE means nothing is pending.
   */
  private enum PendingAction {
    NONE, SHARE_PHOTO, SHARE_LINK;
  }

  public TextView displayLabel;
  public Button shareButton;
  public AlertDialog dialog;
  public CallbackManager callbackManager;
  public ProfileTracker dialogLifecycle;
  public PendingAction pendingAction = PendingAction.NONE;
  public boolean canShowLinkDialog;
  public boolean canShowPhotoDialog;
  public String contentType;
  public String contentToShare;
  public ShareDialog facebookDialog;

  /**
   * Handles dialog and ShareApi share results. Success shows a dialog only when result.a is
   * non-null, cancel only logs, and errors show their message.
   */
  public FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
    @Override
    public void onSuccess(Sharer.Result result) {
      Log.d("Facebook", "Success!");
      if (result.a != null) {
        showDialog("Facebook", "Successfully posted...");
      }
    }

    @Override
    public void onCancel() {
      Log.d("Facebook", "Canceled");
    }

    @Override
    public void onError(FacebookException error) {
      String errorMessage = String.format("Error: %s", error.toString());
      Log.d("Facebook", errorMessage);
      String title = "FacebookError:";
      showDialog(title, error.getMessage());
    }

    public final void showDialog(String title, String message) {
      new AlertDialog.Builder(FacebookSharingActivity.this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Ok", null)
        .show();
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every activity result to the manager registered in onCreate, so the login and share
    // callbacks can receive them.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.sh_yesButton) {
      Toasty.info(this, "Sharing to Facebook...", Toast.LENGTH_SHORT, true).show();
      // Any contentType other than "image" is shared as a link, and the capability flag for that
      // same kind decides whether sharing may proceed without a token.
      PendingAction action = contentType.equals("image") ? PendingAction.SHARE_PHOTO : PendingAction.SHARE_LINK;
      boolean linkCanBeShared = contentType.equals("image") ? canShowPhotoDialog : canShowLinkDialog;
      if (AccessToken.getCurrentAccessToken() != null || linkCanBeShared) {
        pendingAction = action;
        sharePendingContent();
      }
    }
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginCallback loginCallback = new LoginCallback();
    // The manager must exist before the login and share registrations below, which both use it.
    callbackManager = new CallbackManagerImpl();
    LoginManager.getInstance().registerCallback(callbackManager, loginCallback);
    ShareDialog shareDialog = new ShareDialog(this);
    facebookDialog = shareDialog;
    // Route the share dialog's activity results to shareCallback through the shared callback manager.
    if (!(callbackManager instanceof CallbackManagerImpl)) {
      throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
    }
    // Only the first manager set on the dialog is kept; a different one later is only logged.
    CallbackManager registeredManager = shareDialog.d;
    if (registeredManager == null) {
      shareDialog.d = callbackManager;
    } else if (registeredManager != callbackManager) {
      Log.w("FacebookDialog",
          "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
    }
    CallbackManagerImpl callbackManagerImpl = (CallbackManagerImpl) callbackManager;
    int requestCode = shareDialog.c;
    // Registration is skipped when CrashShieldHandler.isObjectCrashing(ShareInternalUtility.class) is
    // true. Failures go to CrashShieldHandler.handleThrowable instead of being thrown.
    if (!CrashShieldHandler.isObjectCrashing(ShareInternalUtility.class)) {
      try {
        // The share result callback is stored keyed by the dialog's request code c.
        x5.e_2 resultCallback = new x5.e_2(requestCode, shareCallback);
        callbackManagerImpl.a.put(requestCode, resultCallback);
      } catch (Throwable e) {
        CrashShieldHandler.handleThrowable(e, ShareInternalUtility.class);
      }
    }
    if (savedInstanceState != null) {
      // Reads back the name that onSaveInstanceState writes, and valueOf turns it into the enum
      // constant.
      String string = savedInstanceState.getString("com.example.sharing:PendingAction");
      pendingAction = PendingAction.valueOf(string);
    }

    View content = View.inflate(this, R.layout.sharing_dialog, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
    builder.setView(content);
    displayLabel = content.findViewById(R.id.sh_displayLabel);
    shareButton = content.findViewById(R.id.sh_yesButton);
    Button noButton = content.findViewById(R.id.sh_noButton);
    shareButton.setOnClickListener(this);
    noButton.setOnClickListener(this);
    // Must run after displayLabel and shareButton are found, because it writes to both.
    updateLoginState();
    dialog = builder.create();
    dialog.setTitle(getString(R.string.share_via_facebook));
    // Dismissing the dialog, by a button or otherwise, finishes the activity.
    dialog.setOnDismissListener(dialogInterface -> finish());
    dialog.show();
    Bundle bundle = getIntent().getExtras();
    // The dialog is already showing, but without extras there is nothing to share, so the activity
    // ends at once.
    if (bundle == null) {
      finish();
      return;
    }
    contentToShare = bundle.getString("contentToShare");
    String type = bundle.getString("contentType");
    // A missing type falls back to "text", which onClick treats as a link share.
    contentType = type != null ? type : "text";
    dialogLifecycle = new ProfileTracker() {};
    // Computed once here and read by onClick and sharePendingContent.
    canShowLinkDialog = ShareDialog.canShow(ShareLinkContent.class);
    canShowPhotoDialog = ShareDialog.canShow(SharePhotoContent.class);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ProfileTracker dialogLifecycle = this.dialogLifecycle;
    // Not created when the activity was started without extras.
    if (dialogLifecycle != null && dialogLifecycle.c) {
      dialogLifecycle.b.d(dialogLifecycle.a);
      dialogLifecycle.c = false;
    }
    if (this.dialog != null) {
      // Closes the dialog together with the activity.
      this.dialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the greeting and the share button in case login state changed while paused.
    updateLoginState();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("com.example.sharing:PendingAction", pendingAction.name());
  }

  public final boolean hasPublishPermission() {
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    // Returns false when nobody is logged in; otherwise returns true only if the token's p
    // collection contains "publish_actions".
    return accessToken != null && accessToken.p.contains("publish_actions");
  }

  public final void sharePendingContent() {
    PendingAction action = pendingAction;
    // Clears pendingAction before acting, so each pending share runs at most once; only the
    // fallback branches set it again.
    pendingAction = PendingAction.NONE;
    // NONE matches no case and does nothing.
    switch (action) {
      case SHARE_PHOTO:
        Bitmap photoToShare = null;
        // contentToShare is read as a file path here; an unreadable file or an undecodable image
        // leaves photoToShare null.
        try (FileInputStream fis = new FileInputStream(contentToShare)) {
          photoToShare = BitmapFactory.decodeStream(new BufferedInputStream(fis));
        } catch (IOException ignored) {
        }
        if (photoToShare == null) {
          Toasty.error(this, "Sharing failed!", Toast.LENGTH_SHORT, true).show();
          // Returns with pendingAction still NONE, so the failed share is dropped.
          return;
        }
        SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
        photoBuilder.b = photoToShare;
        SharePhoto photo = photoBuilder.build();
        ArrayList<SharePhoto> photos = new ArrayList<>();
        photos.add(photo);

        SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
        contentBuilder.g.clear();
        contentBuilder.addPhotos(photos);
        contentBuilder.d = "photoshare1";
        SharePhotoContent content = new SharePhotoContent(contentBuilder, null);

        // Order of preference is the native share dialog, then ShareApi when the token may
        // publish, then a publish login.
        if (canShowPhotoDialog) {
          facebookDialog.show(content);
        } else if (hasPublishPermission()) {
          ShareApi.share(content, shareCallback);
        } else {
          // Set before the login starts, so LoginCallback.onSuccess can resume this photo share.
          pendingAction = PendingAction.SHARE_PHOTO;
          LoginManager manager = LoginManager.getInstance();
          Collection<String> permissions = Arrays.asList("publish_actions");
          if (permissions != null) {
            for (String string : permissions) {
              // Every permission must pass LoginManager.isPublishPermission, otherwise this throws
              // before any login starts.
              if (!LoginManager.isPublishPermission(string)) {
                throw new FacebookException(String.format("Cannot pass a read permission (%s) to a request for publish authorization", string));
              }
            }
          }
          manager.e(this, new LoginConfiguration(permissions));
        }
        break;
      case SHARE_LINK:
        // The profile matters only for the ShareApi branch, which needs both a profile and publish
        // permission.
        Profile profile = Profile.getCurrentProfile();
        ShareLinkContent.Builder linkBuilder = new ShareLinkContent.Builder();
        linkBuilder.a = Uri.parse("https://share.example/app");
        linkBuilder.g = contentToShare;
        ShareLinkContent link = new ShareLinkContent(linkBuilder, null);
        if (canShowLinkDialog) {
          facebookDialog.show(link);
        } else if (profile != null && hasPublishPermission()) {
          ShareApi.share(link, shareCallback);
        } else {
          // No login is started for links; the action waits for a later sharePendingContent call,
          // such as the one in LoginCallback.onSuccess.
          pendingAction = PendingAction.SHARE_LINK;
        }
    }
  }

  public final void updateLoginState() {
    AccessToken accessToken = AccessToken.getCurrentAccessToken();
    boolean loggedIn = accessToken != null;
    Profile profile = Profile.getCurrentProfile();
    // The share button is enabled only when both an access token and a profile exist; otherwise
    // the label asks the user to sign in.
    if (!loggedIn || profile == null) {
      displayLabel.setText(R.string.sign_in);
      shareButton.setEnabled(false);
    } else {
      displayLabel.setText(String.format("%s, %s", getString(R.string.hello), profile.p));
      shareButton.setEnabled(true);
    }
  }

  /**
   * Receives results for the LoginManager registration made in onCreate.
   */
  private class LoginCallback implements FacebookCallback<LoginResult> {
    @Override
    public void onSuccess(LoginResult loginResult) {
      // Resumes whatever share was left pending, then refreshes the label and button.
      sharePendingContent();
      updateLoginState();
    }

    @Override
    public void onCancel() {
      // Reports a denial only when a share was waiting, and drops that share.
      if (pendingAction != PendingAction.NONE) {
        Toasty.error(FacebookSharingActivity.this, "Permission not granted!", Toast.LENGTH_SHORT, true).show();
        pendingAction = PendingAction.NONE;
      }
      updateLoginState();
    }

    @Override
    public void onError(FacebookException error) {
      // Only authorization failures drop the pending share; other errors keep it for a later
      // attempt.
      if (pendingAction != PendingAction.NONE && error instanceof FacebookAuthorizationException) {
        Toasty.error(FacebookSharingActivity.this, "Permission not granted!", Toast.LENGTH_SHORT, true).show();
        pendingAction = PendingAction.NONE;
      }
      updateLoginState();
    }
  }
}
