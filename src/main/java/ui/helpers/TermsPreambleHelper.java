/*
 * Fills a TextView with terms-of-service and privacy-policy text through FirebaseUI's
 * PreambleHandler.setup. The two methods differ only in the string resource they choose: a
 * preamble form or a footer form.
 */
package ui.helpers;

import android.content.Context;
import android.widget.TextView;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.util.ui.PreambleHandler;

import veldevia.Inspirations.R;

/**
 * Both methods pass -1 as uiResourceId. appNameResourceId stays -1 unless both the terms of service
 * and the privacy policy URLs are provided.
 */
public class TermsPreambleHelper {

    public static void setTermsAndPrivacy(Context ctx, FlowParameters flowParameters , TextView termsAndPrivacyTv){
        int uiResourceId = -1, appNameResourceId = -1;

            if (flowParameters.isTermsOfServiceUrlProvided() && flowParameters.isPrivacyPolicyUrlProvided()) {
                appNameResourceId = R.string.fui_tos_and_pp;
            }

            PreambleHandler.setup(
                    ctx,
                    flowParameters,
                    uiResourceId,
                    appNameResourceId,
                    termsAndPrivacyTv);

    }

    /**
     * Same steps as setTermsAndPrivacy; only the fui_tos_and_pp_footer string differs, so a change
     * to the URL check has to go into both methods.
     */
    public static void setTermsAndPrivacyFooter(Context ctx, FlowParameters flowParameters, TextView termsAndPrivacyTv){
        int uiResourceId = -1, appNameResourceId = -1;

        if (flowParameters.isTermsOfServiceUrlProvided() && flowParameters.isPrivacyPolicyUrlProvided()) {
            appNameResourceId = R.string.fui_tos_and_pp_footer;
        }

        PreambleHandler.setup(
                ctx,
                flowParameters,
                uiResourceId,
                appNameResourceId,
                termsAndPrivacyTv);

    }
}
