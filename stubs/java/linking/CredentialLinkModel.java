// Stand-in for FirebaseUI's linking view model: the credential still to link to the signed-in user.
package linking;

import com.google.firebase.auth.AuthCredential;

import authflow.AuthOperationModel;

public class CredentialLinkModel extends AuthOperationModel {
    public AuthCredential pendingCredential;
}
