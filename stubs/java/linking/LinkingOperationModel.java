// Stand-in for a FirebaseUI view model: only its operation state is used.
package linking;

import authflow.AuthOperationModel;

public class LinkingOperationModel extends AuthOperationModel {
}
