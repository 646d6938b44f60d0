// Stand-in for Volley's Volley.newRequestQueue under its obfuscated name.
package r2;

import android.content.Context;

import q2.g_2;

public class o_2 {

    /** A new, running request queue (newRequestQueue). */
    public static g_2 a(Context context) {
        return new g_2();
    }
}
