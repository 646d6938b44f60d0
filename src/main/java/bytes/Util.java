/*
 * Static helpers for byte-range comparison and bounds checks, plus a UTF-8 charset.
 */
package bytes;

import java.nio.charset.Charset;

public final class Util {
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   /**
    * Does no bounds checks, and a byteCount of 0 or less compares equal.
    */
   public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
      for(int i = 0; i < byteCount; ++i) {
         if (a[i + aOffset] != b[i + bOffset]) {
            return false;
         }
      }

      return true;
   }

   public static void checkOffsetAndCount(long size, long offset, long byteCount) {
      // OR-ing offset and byteCount is negative if either is; size 10, offset 8, count 3 fails
      // because only 2 bytes remain.
      if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
         throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
      }
   }
}
