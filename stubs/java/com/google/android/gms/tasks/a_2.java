// Stand-in for Play services Continuation under its obfuscated name (callers take the task as c_2).
package com.google.android.gms.tasks;

public interface a_2 extends Continuation {
    Object then(c_2 task) throws Exception;

    default Object then(Task task) throws Exception { return then((c_2) task); }
}
