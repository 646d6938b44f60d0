// Stand-in for Play services OnCompleteListener under its obfuscated name.
package p9;

import com.google.android.gms.tasks.Task;

public interface d_2 {
    void b(Task task);
}
