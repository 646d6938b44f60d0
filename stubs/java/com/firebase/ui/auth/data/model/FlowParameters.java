// Stand-in for FirebaseUI FlowParameters: what a sign-in flow shows, carried in the sign-in Intent.
package com.firebase.ui.auth.data.model;

import android.text.TextUtils;

import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowParameters implements Serializable {
    public final String appName;
    public final List<AuthUI.IdpConfig> providers;
    public final AuthUI.IdpConfig defaultProvider;
    public final int themeId, logoId;
    public final String termsOfServiceUrl, privacyPolicyUrl;
    public final boolean enableCredentials, enableHints, enableAnonymousUpgrade, alwaysShowProviderChoice, lockOrientation;
    public final String emailLink;

    /**
     * actionCodeSettings and pickerLayout are not stored, unlike FirebaseUI, which keeps both.
     */
    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, AuthUI.IdpConfig defaultProvider,
            int themeId, int logoId, String termsOfServiceUrl, String privacyPolicyUrl, boolean enableCredentials,
            boolean enableHints, boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice,
            boolean lockOrientation, String emailLink, Object actionCodeSettings, Object pickerLayout) {
        this.appName = appName;
        this.providers = new ArrayList<>(providers);
        this.defaultProvider = defaultProvider;
        this.themeId = themeId;
        this.logoId = logoId;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.enableCredentials = enableCredentials;
        this.enableHints = enableHints;
        this.enableAnonymousUpgrade = enableAnonymousUpgrade;
        this.alwaysShowProviderChoice = alwaysShowProviderChoice;
        this.lockOrientation = lockOrientation;
        this.emailLink = emailLink;
    }

    public boolean isPrivacyPolicyUrlProvided() {
        return !TextUtils.isEmpty(privacyPolicyUrl);
    }

    public boolean isTermsOfServiceUrlProvided() {
        return !TextUtils.isEmpty(termsOfServiceUrl);
    }
}
