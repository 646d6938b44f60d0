// Stand-in for a FirebaseUI view model: only its operation state is used.
package credentials;

import authflow.AuthOperationModel;

public class CredentialViewModel extends AuthOperationModel {
}
