package app.bits;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitArrayTest {

    @Test
    public void appendsReadsAndPrintsBits() {
        BitArray bits = new BitArray();
        bits.appendValue(5, 3);
        bits.appendBit(true);
        BitArray more = new BitArray();
        more.appendValue(0x81, 8);
        bits.appendBits(more);

        assertEquals(12, bits.size);
        assertEquals(2, bits.getSizeInBytes());
        assertEquals(" X.XXX... ...X", bits.toString());
    }

    @Test
    public void growsPastOneWordAndTakesAtMost32BitsAtATime() throws Exception {
        BitArray bits = new BitArray();
        bits.appendValue(0xFFFFFFFF, 32);
        bits.appendValue(1, 2);
        assertEquals(34, bits.size);
        assertTrue(bits.getBit(31) && !bits.getBit(32) && bits.getBit(33));
        assertEquals(5, bits.getSizeInBytes());

        BitArray copy = (BitArray) bits.clone();
        assertEquals(bits, copy);
        assertNotSame(bits.bits, copy.bits);
        assertThrows(IllegalArgumentException.class, () -> bits.appendValue(0, 33));
        assertThrows(IllegalArgumentException.class, () -> bits.appendValue(0, -1));
    }
}
