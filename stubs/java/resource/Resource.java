// Stand-in for FirebaseUI Resource: the state of an operation with its value or exception.
package resource;

import com.firebase.ui.auth.data.model.a_2;

public final class Resource {
    public final a_2 state;
    public final Object value;
    public final Exception exception;

    private Resource(a_2 state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public static Resource forSuccess(Object value) {
        return new Resource(a_2.SUCCESS, value, null);
    }

    public static Resource forFailure(Exception e) {
        return new Resource(a_2.FAILURE, null, e);
    }

    public static Resource forLoading() {
        return new Resource(a_2.LOADING, null, null);
    }
}
