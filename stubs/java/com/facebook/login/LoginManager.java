// Stand-in for the Facebook SDK's LoginManager: not the real sign-in; a dialog signs in a local profile (a name and a token).
package com.facebook.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.UUID;

public class LoginManager {
    private static LoginManager instance;
    private FacebookCallback<LoginResult> callback;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    /** Whether the permission is a publish (write) permission. */
    public static boolean isPublishPermission(String permission) {
        // Unlike the Facebook SDK, ads_management, create_event and rsvp_event are not counted as
        // publish permissions here.
        return permission != null && (permission.startsWith("publish") || permission.startsWith("manage"));
    }

    /** Registers the callback that hears the result of each login. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored, whereas the Facebook SDK registers the callback with it
        // under the login request code.
        this.callback = callback;
    }

    /** Asks for a name; signing in makes a local token with the asked permissions and a profile with that name. */
    public void e(Activity activity, LoginConfiguration configuration) {
        EditText name = new EditText(activity);
        name.setHint("Name");
        new AlertDialog.Builder(activity)
                .setTitle("Log in")
                .setView(name)
                .setPositiveButton("Log in", (dialog, which) -> {
                    AccessToken token = new AccessToken(UUID.randomUUID().toString(), configuration.a);
                    AccessToken.current = token;
                    Profile.setCurrent(new Profile(name.getText().toString().trim()));
                    if (callback != null) callback.onSuccess(new LoginResult(token));
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (callback != null) callback.onCancel();
                })
                .show();
    }

    /** Clears the token and the profile. */
    public void logOut() {
        AccessToken.current = null;
        Profile.setCurrent(null);
    }
}
