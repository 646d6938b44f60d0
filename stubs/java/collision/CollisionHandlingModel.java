// Stand-in for FirebaseUI's view model for an account collision: keeps the credential and reports a recoverable failure.
package collision;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.Resource;
import com.google.firebase.auth.AuthCredential;

import authflow.AuthOperationModel;

public class CollisionHandlingModel extends AuthOperationModel {
    public AuthCredential pendingCredential;

    public void handleCollision(AuthCredential credential) {
        pendingCredential = credential;
        state.setValue(Resource.forFailure(new FirebaseUiException(5, "Recoverable error: the account exists already", null)));
    }
}
