// Stand-in for a Play services API client whose service is an x8.e_2.
package x8;

public class i_2 extends com.google.android.gms.common.internal.b_2 {
}
