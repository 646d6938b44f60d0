// Stand-in for okio ByteString: an immutable byte sequence with cached hash and UTF-8 text.
package bytes;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Base64;

public class ByteString implements Serializable {
    public final byte[] data;
    public transient int hash;
    public transient String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        if (utf8 == null) utf8 = new String(data, Util.UTF_8);
        return utf8;
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > data.length || endIndex < beginIndex) throw new IllegalArgumentException("beginIndex=" + beginIndex + " endIndex=" + endIndex);
        return beginIndex == 0 && endIndex == data.length ? this : new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ByteString && ((ByteString) o).size() == data.length && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        return hash != 0 ? hash : (hash = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        // Always prints the size and every byte as hex, unlike okio, which shows short printable
        // content as text and cuts long hex after 64 bytes.
        StringBuilder hex = new StringBuilder();
        for (byte b : data) hex.append(String.format("%02x", b & 0xff));
        return "[size=" + data.length + " hex=" + hex + "]";
    }
}
