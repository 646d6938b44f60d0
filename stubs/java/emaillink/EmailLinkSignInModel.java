// Stand-in for FirebaseUI's email-link sign-in view model: a finished sign-in becomes its success state.
package emaillink;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.google.firebase.auth.AuthResult;

import authflow.AuthOperationModel;

public class EmailLinkSignInModel extends AuthOperationModel {
    public AuthResult result;

    public void completeSignIn(IdpResponse response, AuthResult result) {
        this.result = result;
        operation.setValue(Resource.forSuccess(response));
    }
}
