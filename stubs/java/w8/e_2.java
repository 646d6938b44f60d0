// Stand-in for the Play services CredentialsApi implementation.
package w8;

public class e_2 implements com.google.android.gms.auth.api.credentials.CredentialsApi {
}
