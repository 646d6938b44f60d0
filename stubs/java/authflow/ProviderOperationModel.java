// Stand-in for a FirebaseUI view model: only its operation state is used.
package authflow;

public class ProviderOperationModel extends AuthOperationModel {
}
