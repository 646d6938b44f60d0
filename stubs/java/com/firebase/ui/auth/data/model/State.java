// Stand-in for FirebaseUI's resource State.
package com.firebase.ui.auth.data.model;

public enum State {
    SUCCESS, FAILURE, LOADING
}
