// Stand-in for Play services CredentialsApi.
package a8;

public interface c_2 {
}
