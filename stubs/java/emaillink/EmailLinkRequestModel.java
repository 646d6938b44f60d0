// Stand-in for a FirebaseUI view model: only its operation state is used.
package emaillink;

import authflow.AuthOperationModel;

public class EmailLinkRequestModel extends AuthOperationModel {
}
