// Stand-in for FirebaseUI's resource State.
package com.firebase.ui.auth.data.model;

public enum a_2 {
    SUCCESS, FAILURE, LOADING
}
