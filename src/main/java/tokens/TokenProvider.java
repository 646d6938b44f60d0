/*
 * Declares an asynchronous token request, a direct token read, and listener registration.
 */
package tokens;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    Task<String> requestToken();

    String getToken();

    void addListener(TokenListener tokenListener);

    interface TokenListener {
    }
}
