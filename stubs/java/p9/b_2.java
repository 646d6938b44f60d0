// Stand-in for Play services OnSuccessListener under its obfuscated name.
package p9;

public interface b_2 {
    void d(Object result);
}
