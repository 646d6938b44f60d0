// Stand-in for Glide Options: passed through only.
package b4;

public final class d_2 {
}
