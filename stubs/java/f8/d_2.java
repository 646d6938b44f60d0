// Stand-in for Play services GooglePlayServicesUtilLight: a is the minimum Play services version.
package f8;

public final class d_2 {
    public static final int a = 12451000;
}
