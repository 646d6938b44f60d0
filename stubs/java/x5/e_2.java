// Stand-in for the Facebook SDK's share result callback: turns a share dialog's activity result into success, cancel or error.
package x5;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;

public class e_2 implements CallbackManagerImpl.Callback {
    public static final String POST_ID = "com.facebook.platform.extra.POST_ID", ERROR = "com.facebook.platform.status.ERROR_DESCRIPTION";

    public final int a;
    public final FacebookCallback<Sharer.Result> b;

    public e_2(int requestCode, FacebookCallback<Sharer.Result> callback) {
        a = requestCode;
        b = callback;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        if (data != null && data.hasExtra(ERROR)) b.onError(new FacebookException(data.getStringExtra(ERROR)));
        else if (resultCode == Activity.RESULT_OK) b.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(POST_ID)));
        else b.onCancel();
        return true;
    }
}
