// Stand-in for Play services OnFailureListener: given the exception of a task that failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
