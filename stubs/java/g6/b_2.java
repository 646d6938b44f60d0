// Stand-in for FirebaseUI GoogleApiUtils: the credentials client of a context.
package g6;

import android.content.Context;

public final class b_2 {
    public static com.google.android.gms.common.api.b_2 a(Context context) {
        return new com.google.android.gms.common.api.b_2(context);
    }
}
