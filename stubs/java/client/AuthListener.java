// Stand-in for the Play services sign-in callbacks: told when a sign-in completes.
package client;

public interface AuthListener {
    void onSignInComplete(Object response);
}
