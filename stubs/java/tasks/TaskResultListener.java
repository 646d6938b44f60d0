// Stand-in for Play services OnCompleteListener: told when a task finishes either way.
package tasks;

import com.google.android.gms.tasks.c_2;

public interface TaskResultListener {
    void onTaskResult(c_2 task);
}
