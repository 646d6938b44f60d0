// Stand-in for okio Buffer: size bytes held in a chain of segments starting at head.
package bytes;

public final class Buffer {
    public Segment head;
    public long size;
}
