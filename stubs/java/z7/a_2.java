// Stand-in for Play services Auth: c is the credentials API.
package z7;

public final class a_2 {
    public static final a8.c_2 c = new w8.e_2();
}
