// Stand-in for Firebase Auth's phone verification request: passed through only.
package verification;

public class VerificationRequest {
}
