// Stand-in for FirebaseUI's helper activity base: builds the sign-in Intent and finishes with an IdpResponse.
package com.firebase.ui.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;

public class HelperActivityBase extends Activity {
    /** The Intent that starts the activity with the flow parameters. */
    public static Intent createBaseIntent(Context context, Class<? extends Activity> target, FlowParameters params) {
        return new Intent(context, target).putExtra("extra_flow_params", params);
    }

    /** Finishes with the result code and the response as data. */
    public void c0(int resultCode, IdpResponse response) {
        setResult(resultCode, response.toIntent());
        finish();
    }
}
