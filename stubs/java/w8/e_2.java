// Stand-in for the Play services CredentialsApi implementation.
package w8;

public class e_2 implements a8.c_2 {
}
