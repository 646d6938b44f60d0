package bytes;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentedByteStringTest {

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // "Hello" sits at 2..7 of the first array, " World!" at 0..7 of the second; size 12 in all.
    private static Buffer buffer() {
        Buffer buffer = new Buffer();
        buffer.head = new Segment(bytes("xxHelloyy"), 2, 7);
        buffer.head.next = new Segment(bytes(" World!zz"), 0, 7);
        buffer.size = 12;
        return buffer;
    }

    @Test
    public void segmentsCompareSliceAndCopyAsOneByteSequence() {
        Buffer buffer = buffer();
        SegmentedByteString s = new SegmentedByteString(buffer, 11);
        ByteString plain = new ByteString(bytes("Hello World"));

        assertEquals(11, s.size());
        assertTrue(s.equals(plain) && plain.equals(s));
        assertEquals(Arrays.hashCode(bytes("Hello World")), s.hashCode());
        assertArrayEquals(bytes("Hello World"), s.toByteArray());
        assertEquals("Hello World", s.utf8());
        assertEquals('W', s.getByte(6));
        assertEquals("lo Wo", s.substring(3, 8).utf8());
        assertTrue(s.rangeEquals(3, new ByteString(bytes("lo Wo")), 0, 5));
        assertTrue(s.rangeEquals(4, bytes("-o W-"), 1, 3));
        assertTrue(buffer.head.shared && buffer.head.next.shared);
    }

    @Test
    public void serializesAsAnEqualPlainByteString() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream o = new ObjectOutputStream(out)) {
            o.writeObject(new SegmentedByteString(buffer(), 11));
        }
        Object read = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(ByteString.class, read.getClass());
        assertEquals(new ByteString(bytes("Hello World")), read);
    }

    @Test
    public void rangesOutsideTheBytesAreRejected() {
        SegmentedByteString s = new SegmentedByteString(buffer(), 11);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(11));
        assertFalse(s.rangeEquals(8, bytes("rld!"), 0, 4));
        assertFalse(s.rangeEquals(0, bytes("He"), 0, 3));
        assertFalse(s.rangeEquals(0, bytes("Help"), 0, 4));
        assertFalse(s.equals(new ByteString(bytes("Hello World!"))));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SegmentedByteString(buffer(), 13));
    }

    @Test
    public void anEmptySegmentCannotBeReferenced() {
        Buffer buffer = buffer();
        buffer.head.limit = buffer.head.pos;
        assertThrows(AssertionError.class, () -> new SegmentedByteString(buffer, 7));
    }
}
