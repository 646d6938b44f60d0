// Stand-in for the Facebook SDK's LoginButton: a click logs in through LoginManager, or logs out when signed in.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginConfiguration;

import java.util.Collections;

public class LoginButton extends Button {
    private final ProfileTracker tracker = new ProfileTracker() {
        @Override
        public void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
            // Text refreshes only on profile changes here, while the SDK button also follows
            // access-token changes.
            showState();
        }
    };

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showState();
        setOnClickListener(v -> {
            if (AccessToken.getCurrentAccessToken() != null) {
                // Logs out at once; the SDK button first asks for confirmation unless that is
                // turned off.
                LoginManager.getInstance().logOut();
            } else {
                Context c = getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                LoginManager.getInstance().e((Activity) c, new LoginConfiguration(Collections.emptyList()));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        tracker.b.addIfAbsent(tracker);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        tracker.b.d(tracker);
    }

    private void showState() {
        setText(AccessToken.getCurrentAccessToken() != null ? "Log out" : "Log in with Facebook");
    }
}
