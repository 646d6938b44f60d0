// Stand-in for a Play services remote service interface: z1 starts a call answered through the callback.
package x8;

public interface e_2 {
    void z1(j_2 callback) throws android.os.RemoteException;
}
