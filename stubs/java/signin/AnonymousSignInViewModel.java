// Stand-in for a FirebaseUI view model: only its operation state is used.
package signin;

import authflow.AuthOperationModel;

public class AnonymousSignInViewModel extends AuthOperationModel {
}
