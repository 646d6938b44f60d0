// Stand-in for Play services SuccessContinuation under its obfuscated name.
package com.google.android.gms.tasks;

public interface b_2 extends SuccessContinuation {
    c_2 then(Object result) throws Exception;
}
