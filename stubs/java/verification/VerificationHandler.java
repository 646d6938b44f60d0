// Stand-in for Firebase Auth's phone verification helper: runs the reCAPTCHA fallback.
package verification;

import android.app.Activity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public interface VerificationHandler {
    void startFallback(FirebaseAuth auth, VerificationRequest request, Activity activity, TaskCompletionSource source);
}
