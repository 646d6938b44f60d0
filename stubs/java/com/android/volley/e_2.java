// Stand-in for Volley's Response listeners under their obfuscated names: the same interfaces.
package com.android.volley;

public final class e_2 {

    public interface b_2<T> extends Response.Listener<T> {
    }

    public interface a_2 extends Response.ErrorListener {
    }
}
