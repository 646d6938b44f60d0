// Stand-in for FirebaseUI Resource: the state of an operation with its value or exception.
package com.firebase.ui.auth.data.model;

/**
 * Lacks forLoading(), so no Resource here is ever LOADING.
 */
public final class Resource {
    public final State state;
    public final Object value;
    public final Exception exception;

    private Resource(State state, Object value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public static Resource forSuccess(Object value) {
        return new Resource(State.SUCCESS, value, null);
    }

    public static Resource forFailure(Exception e) {
        return new Resource(State.FAILURE, null, e);
    }
}
