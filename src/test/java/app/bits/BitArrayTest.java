package app.bits;

import static org.junit.Assert.assertEquals;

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
}
