// Stand-in for a Play services API client channel: passed through only.
package x8;

public class h_2 {
}
