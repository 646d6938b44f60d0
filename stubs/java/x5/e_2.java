// Stand-in for the Facebook SDK's share result callback: turns a share dialog's activity result into success, cancel or error.
package x5;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookException;

import a5.j_2;

public class e_2 implements com.facebook.internal.e_2.a_3 {
    public static final String POST_ID = "com.facebook.platform.extra.POST_ID", ERROR = "com.facebook.platform.status.ERROR_DESCRIPTION";

    public final int a;
    public final j_2<com.facebook.share.e_2> b;

    public e_2(int requestCode, j_2<com.facebook.share.e_2> callback) {
        a = requestCode;
        b = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        if (data != null && data.hasExtra(ERROR)) b.f(new FacebookException(data.getStringExtra(ERROR)));
        else if (resultCode == Activity.RESULT_OK) b.d(new com.facebook.share.e_2(data == null ? null : data.getStringExtra(POST_ID)));
        else b.e();
        return true;
    }
}
