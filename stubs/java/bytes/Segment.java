// Stand-in for okio Segment: a slice data[pos, limit) of a byte array, linked to the next one.
package bytes;

/**
 * Singly linked, unlike okio's doubly linked segments.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public Segment next;

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }
}
