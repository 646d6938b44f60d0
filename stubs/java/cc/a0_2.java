// Stand-in for an FCM internal constant the service-connection callback reads.
package cc;

public final class a0_2 {
    public static final int p = 0;
}
