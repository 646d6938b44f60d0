package sharing;

import a5.f_2;
import a5.j_2;
import a5.r_2;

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
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.o_2;
import com.facebook.share.e_2;
import com.facebook.share.internal.i_2;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import i.c_2;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import veldevia.Inspirations.R;

/**
 * Asks for confirmation, then shares contentToShare on Facebook: as a photo read from a file path
 * when contentType is "image", otherwise as link text.
 */
public class FacebookSharingActivity extends Activity implements View.OnClickListener {
  private enum PendingAction {
    NONE, SHARE_PHOTO, SHARE_LINK;
  }

  public TextView displayLabel;
  public Button shareButton;
  public AlertDialog dialog;
  public f_2 callbackManager;
  public r_2 dialogLifecycle;
  public PendingAction pendingAction = PendingAction.NONE;
  public boolean canShowLinkDialog;
  public boolean canShowPhotoDialog;
  public String contentType;
  public String contentToShare;
  public y5.a_2 facebookDialog;

  public j_2<e_2> shareCallback = new j_2<e_2>() {
    @Override
    public void d(e_2 result) {
      Log.d("Facebook", "Success!");
      // The confirmation dialog appears only when result.a is set.
      if (result.a != null) {
        showDialog("Facebook", "Successfully posted...");
      }
    }

    @Override
    public void e() {
      Log.d("Facebook", "Canceled");
    }

    @Override
    public void f(FacebookException error) {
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
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.sh_yesButton) {
      ae.a_2.d(this, "Sharing to Facebook...", Toast.LENGTH_SHORT, true).show();
      // Any contentType other than "image" is shared as a link.
      PendingAction action = contentType.equals("image") ? PendingAction.SHARE_PHOTO : PendingAction.SHARE_LINK;
      boolean linkCanBeShared = contentType.equals("image") ? canShowPhotoDialog : canShowLinkDialog;
      // Sharing starts only when a token exists or a native dialog can show this content.
      // Otherwise nothing is shared.
      if (AccessToken.a() != null || linkCanBeShared) {
        pendingAction = action;
        sharePendingContent();
      }
    }
    // Either button closes the activity.
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LoginCallback loginCallback = new LoginCallback();
    callbackManager = new com.facebook.internal.e_2();
    LoginManager.b().j(callbackManager, loginCallback);
    y5.a_2 shareDialog = new y5.a_2(this);
    facebookDialog = shareDialog;
    // Route the share dialog's activity results to shareCallback through the shared callback manager.
    if (!(callbackManager instanceof com.facebook.internal.e_2)) {
      throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
    }
    // The first manager registered on the dialog wins. A different one only logs a warning.
    f_2 registeredManager = shareDialog.d;
    if (registeredManager == null) {
      shareDialog.d = callbackManager;
    } else if (registeredManager != callbackManager) {
      Log.w("FacebookDialog",
          "You're registering a callback on a Facebook dialog with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
    }
    com.facebook.internal.e_2 callbackManagerImpl = (com.facebook.internal.e_2) callbackManager;
    int requestCode = shareDialog.c;
    // Registration is skipped when r5.a_2.b(i_2.class) is true. Failures go to r5.a_2.a instead of
    // being thrown.
    if (!r5.a_2.b(i_2.class)) {
      try {
        x5.e_2 resultCallback = new x5.e_2(requestCode, shareCallback);
        callbackManagerImpl.a.put(requestCode, resultCallback);
      } catch (Throwable e) {
        r5.a_2.a(e, i_2.class);
      }
    }
    if (savedInstanceState != null) {
      // The key is always written by onSaveInstanceState. valueOf throws if the name is absent or
      // unknown.
      String string = savedInstanceState.getString("com.example.sharing:PendingAction");
      pendingAction = PendingAction.valueOf(string);
    }

    View content = View.inflate(this, R.layout.sharing_dialog, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(new c_2(this, R.style.AppTheme));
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
    // Dismissing the dialog in any way ends the activity.
    dialog.setOnDismissListener(dialogInterface -> finish());
    dialog.show();
    Bundle bundle = getIntent().getExtras();
    // Without extras, contentType and dialogLifecycle stay null. onDestroy checks dialogLifecycle
    // for this reason.
    if (bundle == null) {
      finish();
      return;
    }
    contentToShare = bundle.getString("contentToShare");
    String type = bundle.getString("contentType");
    contentType = type != null ? type : "text";
    dialogLifecycle = new r_2() {};
    // These flags choose between the native dialog, a direct post, and a login request.
    canShowLinkDialog = y5.a_2.f(ShareLinkContent.class);
    canShowPhotoDialog = y5.a_2.f(SharePhotoContent.class);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    r_2 dialogLifecycle = this.dialogLifecycle;
    // Not created when the activity was started without extras.
    if (dialogLifecycle != null && dialogLifecycle.c) {
      dialogLifecycle.b.d(dialogLifecycle.a);
      dialogLifecycle.c = false;
    }
    if (this.dialog != null) {
      this.dialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    updateLoginState();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Kept so a share that is waiting on login survives recreation.
    outState.putString("com.example.sharing:PendingAction", pendingAction.name());
  }

  public final boolean hasPublishPermission() {
    AccessToken accessToken = AccessToken.a();
    // True only when accessToken.p contains "publish_actions".
    return accessToken != null && accessToken.p.contains("publish_actions");
  }

  public final void sharePendingContent() {
    PendingAction action = pendingAction;
    // Cleared before the work starts. Branches that need login set it again so LoginCallback can
    // retry.
    pendingAction = PendingAction.NONE;
    switch (action) {
      case SHARE_PHOTO:
        Bitmap photoToShare = null;
        try (FileInputStream fis = new FileInputStream(contentToShare)) {
          // A failed read and an undecodable image both leave photoToShare null.
          photoToShare = BitmapFactory.decodeStream(new BufferedInputStream(fis));
        } catch (IOException ignored) {
        }
        if (photoToShare == null) {
          ae.a_2.c(this, "Sharing failed!", Toast.LENGTH_SHORT, true).show();
          return;
        }
        SharePhoto.b_2 photoBuilder = new SharePhoto.b_2();
        photoBuilder.b = photoToShare;
        SharePhoto photo = photoBuilder.a();
        ArrayList<SharePhoto> photos = new ArrayList<>();
        photos.add(photo);

        SharePhotoContent.b_2 contentBuilder = new SharePhotoContent.b_2();
        contentBuilder.g.clear();
        contentBuilder.a(photos);
        contentBuilder.d = "photoshare1";
        SharePhotoContent content = new SharePhotoContent(contentBuilder, null);

        // The order is: native dialog, then a direct post with publish permission, then a
        // publish-permission login followed by a retry.
        if (canShowPhotoDialog) {
          facebookDialog.c(content);
        } else if (hasPublishPermission()) {
          com.facebook.share.a_2.h(content, shareCallback);
        } else {
          pendingAction = PendingAction.SHARE_PHOTO;
          LoginManager manager = LoginManager.b();
          Collection<String> permissions = Arrays.asList("publish_actions");
          if (permissions != null) {
            for (String string : permissions) {
              // Every permission must pass LoginManager.c, otherwise this throws before any login
              // starts.
              if (!LoginManager.c(string)) {
                throw new FacebookException(String.format("Cannot pass a read permission (%s) to a request for publish authorization", string));
              }
            }
          }
          manager.e(this, new com.facebook.login.j_2(permissions));
        }
        break;
      case SHARE_LINK:
        Profile profile = Profile.a();
        ShareLinkContent.b_2 linkBuilder = new ShareLinkContent.b_2();
        linkBuilder.a = Uri.parse("https://share.example/app");
        linkBuilder.g = contentToShare;
        ShareLinkContent link = new ShareLinkContent(linkBuilder, null);
        if (canShowLinkDialog) {
          facebookDialog.c(link);
        } else if (profile != null && hasPublishPermission()) {
          com.facebook.share.a_2.h(link, shareCallback);
        } else {
          // Stays pending without starting a login. It runs only when a later login succeeds.
          pendingAction = PendingAction.SHARE_LINK;
        }
    }
  }

  public final void updateLoginState() {
    AccessToken accessToken = AccessToken.a();
    boolean loggedIn = accessToken != null;
    Profile profile = Profile.a();
    // Sharing is enabled only when both a token and a profile exist.
    if (!loggedIn || profile == null) {
      displayLabel.setText(R.string.sign_in);
      shareButton.setEnabled(false);
    } else {
      displayLabel.setText(String.format("%s, %s", getString(R.string.hello), profile.p));
      shareButton.setEnabled(true);
    }
  }

  private class LoginCallback implements j_2<o_2> {
    @Override
    public void d(o_2 loginResult) {
      // Does nothing if no action is pending.
      sharePendingContent();
      updateLoginState();
    }

    @Override
    public void e() {
      if (pendingAction != PendingAction.NONE) {
        ae.a_2.c(FacebookSharingActivity.this, "Permission not granted!", Toast.LENGTH_SHORT, true).show();
        pendingAction = PendingAction.NONE;
      }
      updateLoginState();
    }

    @Override
    public void f(FacebookException error) {
      // Only authorization errors drop the pending action. Other errors keep it for a later login.
      if (pendingAction != PendingAction.NONE && error instanceof FacebookAuthorizationException) {
        ae.a_2.c(FacebookSharingActivity.this, "Permission not granted!", Toast.LENGTH_SHORT, true).show();
        pendingAction = PendingAction.NONE;
      }
      updateLoginState();
    }
  }
}
