// Stand-in for FirebaseUI KickoffActivity: a plain screen with a name field that signs that user in.
package com.firebase.ui.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.firebase.ui.auth.data.model.User;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends com.firebase.ui.auth.ui.HelperActivityBase {
    public EditText nameField;
    public Button signInButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameField = new EditText(this);
        nameField.setHint("Name");
        signInButton = new Button(this);
        signInButton.setText("Sign in");
        signInButton.setOnClickListener(v -> signIn());
        layout.addView(nameField);
        layout.addView(signInButton);
        setContentView(layout);
    }

    /** An empty name cancels; otherwise the user of that name is signed in. */
    public void signIn() {
        String name = nameField.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FirebaseAuth.getInstance(FirebaseApp.getInstance()).signIn(name, null)
                .addOnSuccessListener(result -> {
                    AuthResult authResult = (AuthResult) result;
                    FirebaseUser user = authResult.getUser();
                    // Ignores the flow parameters and reports every sign-in under the email
                    // provider id.
                    c0(RESULT_OK, new IdpResponse(new User("password", user.getEmail(), null, user.getDisplayName(), null, null),
                            null, null, authResult.getAdditionalUserInfo().q, null, null));
                })
                .addOnFailureListener(e -> c0(RESULT_CANCELED, IdpResponse.from(new FirebaseUiException(2, e))));
    }
}
