// Stand-in for FirebaseUI's view model base: the operation's current Resource, read as operation or state.
package authflow;

import androidx.lifecycle.MutableLiveData;

import com.firebase.ui.auth.data.model.Resource;

public class AuthOperationModel {
    public final MutableLiveData<Resource> operation = new MutableLiveData<>();
    public final MutableLiveData<Resource> state = operation;
}
