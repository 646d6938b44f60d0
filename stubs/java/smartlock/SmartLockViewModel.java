// Stand-in for FirebaseUI's Smart Lock view model: the response whose credential is being saved.
package smartlock;

import com.firebase.ui.auth.IdpResponse;

import authflow.AuthOperationModel;

public class SmartLockViewModel extends AuthOperationModel {
    public IdpResponse response;
}
