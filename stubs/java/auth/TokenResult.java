// Stand-in for Firebase GetTokenResult: the ID token string.
package auth;

public class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
