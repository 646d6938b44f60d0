// Stand-in for Play services OnCompleteListener under a renamed type and method.
package listeners;

import com.google.android.gms.tasks.c_2;

import tasks.TaskResultListener;

public interface CompleteListener extends TaskResultListener {
    void onCredentialSaved(c_2 task);

    default void onTaskResult(c_2 task) { onCredentialSaved(task); }
}
