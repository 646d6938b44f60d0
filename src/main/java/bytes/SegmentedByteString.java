/*
 * Exposes the first byteCount bytes of a Buffer as a ByteString by pointing at the buffer's
 * segment arrays instead of copying them. The constructor walks the segment list twice: once to
 * count the segments needed, then to record each array and fill a two-part directory. Every read
 * method finds its bytes through segment() and that directory. Operations with no segment-aware
 * path, such as base64, substring and toString, first join the segments into one contiguous
 * ByteString through joinSegments.
 */
package bytes;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
   /**
    * Data arrays of the buffer's segments, held by reference; index i matches entry i in both
    * halves of directory.
    */
   public final transient byte[][] segments;
   // First half: cumulative end offset of each segment; second half: start position inside each segment's data.
   public final transient int[] directory;

   public SegmentedByteString(Buffer buffer, int byteCount) {
      // The base class gets no array, so every accessor here reads from segments instead.
      super((byte[])null);
      // Throws ArrayIndexOutOfBoundsException when byteCount is negative or larger than the
      // buffer's size.
      Util.checkOffsetAndCount(buffer.size, 0L, byteCount);
      int offset = 0;
      int segmentCount = 0;

      // This first pass only counts how many segments cover byteCount bytes; offset may pass
      // byteCount on the last one.
      for(Segment s = buffer.head; offset < byteCount; ++segmentCount) {
         // An empty segment would put a zero-length entry in the directory, so it is treated as an
         // internal error.
         if (s.limit == s.pos) {
            throw new AssertionError("s.limit == s.pos");
         }

         offset += s.limit - s.pos;
         s = s.next;
      }

      this.segments = new byte[segmentCount][];
      this.directory = new int[segmentCount * 2];
      Segment s = buffer.head;
      int pos = 0;

      // Example: two segments holding 5 bytes from position 3 and 4 bytes from position 0, with
      // byteCount 8, give directory [5, 8, 3, 0], with the second end clamped from 9 to 8.
      for(segmentCount = 0; pos < byteCount; ++segmentCount) {
         this.segments[segmentCount] = s.data;
         pos += s.limit - s.pos;
         // Only the last segment may hold bytes beyond byteCount, and clamping keeps size() equal
         // to byteCount.
         if (pos > byteCount) {
            pos = byteCount;
         }

         this.directory[segmentCount] = pos;
         this.directory[this.segments.length + segmentCount] = s.pos;
         // The array is stored by reference, not copied, so the segment is flagged shared.
         s.shared = true;
         s = s.next;
      }

   }

   /**
    * Java serialization writes a contiguous ByteString in place of this object, because segments
    * and directory are transient.
    */
   private Object writeReplace() {
      return this.asByteString();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof ByteString) {
         ByteString that = (ByteString)o;
         // Sizes are compared first, so rangeEquals is never asked to read past either end.
         if (that.size() == this.size() && this.rangeEquals(0, that, 0, this.size())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // A cached 0 counts as not computed, so a hash that works out to 0 is recomputed on every
      // call.
      int result = this.hash;
      if (result != 0) {
         return result;
      } else {
         result = 1;
         int segmentOffset = 0;
         int s = 0;

         for(int segmentsSize = this.segments.length; s < segmentsSize; ++s) {
            byte[] segment = this.segments[s];
            int segmentPos = this.directory[segmentsSize + s];
            int nextSegmentOffset = this.directory[s];
            // A segment's length is the difference between consecutive cumulative offsets, and its
            // data starts at the recorded position.
            int segmentSize = nextSegmentOffset - segmentOffset;
            int segmentLimit = segmentPos + segmentSize;

            for(int i = segmentPos; i < segmentLimit; ++i) {
               result = 31 * result + segment[i];
            }

            segmentOffset = nextSegmentOffset;
         }

         this.hash = result;
         return result;
      }
   }

   @Override
   public byte getByte(int pos) {
      // The total size is the last cumulative offset, and any pos outside [0, size) throws.
      Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
      int s = this.segment(pos);
      // With directory [5, 8, 3, 0], pos 6 gives s 1, segmentOffset 5 and segmentPos 0, so the
      // byte read is segments[1][1].
      int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
      int segmentPos = this.directory[this.segments.length + s];
      return this.segments[s][pos - segmentOffset + segmentPos];
   }

   @Override
   public String base64() {
      return this.asByteString().base64();
   }

   @Override
   public byte[] toByteArray() {
      return this.joinSegments();
   }

   @Override
   public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
      // An out-of-range request returns false rather than throwing.
      if (offset >= 0 && offset <= this.size() - byteCount) {
         int s = this.segment(offset);

         while(byteCount > 0) {
            int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
            int segmentSize = this.directory[s] - segmentOffset;
            // Each step compares at most the rest of the current segment. With directory [5, 8, 3,
            // 0], offset 3 and byteCount 4, the first step takes 2 bytes from segments[0] at 6 and
            // the second takes 2 from segments[1] at 0.
            int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
            int segmentPos = this.directory[this.segments.length + s] + (offset - segmentOffset);
            // Each chunk goes to the other string's array comparison, so other may itself be
            // segmented.
            if (!other.rangeEquals(otherOffset, this.segments[s], segmentPos, stepSize)) {
               return false;
            }

            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            ++s;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean rangeEquals(int offset, byte[] otherBytes, int otherOffset, int byteCount) {
      // The array side is bounds-checked here too, because Util.arrayRangeEquals does no checks of
      // its own.
      if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= otherBytes.length - byteCount) {
         int s = this.segment(offset);

         while(byteCount > 0) {
            int segmentOffset = s == 0 ? 0 : this.directory[s - 1];
            int segmentSize = this.directory[s] - segmentOffset;
            int stepSize = Math.min(byteCount, segmentSize - (offset - segmentOffset));
            int segmentPos = this.directory[this.segments.length + s] + (offset - segmentOffset);
            if (!Util.arrayRangeEquals(this.segments[s], segmentPos, otherBytes, otherOffset, stepSize)) {
               return false;
            }

            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            ++s;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int size() {
      return this.directory[this.segments.length - 1];
   }

   @Override
   public ByteString substring(int beginIndex, int endIndex) {
      return this.asByteString().substring(beginIndex, endIndex);
   }

   @Override
   public String utf8() {
      // Decodes the joined bytes as UTF-8 and stores the text on that joined copy.
      ByteString byteString = this.asByteString();
      String result = byteString.utf8;
      if (result == null) {
         result = new String(byteString.data, Util.UTF_8);
         byteString.utf8 = result;
      }
      return result;
   }

   @Override
   public String toString() {
      return this.asByteString().toString();
   }

   // Index of the segment that holds the byte at pos.
   public final int segment(int pos) {
      // Searches the cumulative end offsets for pos + 1. An exact hit means pos is the last byte
      // of that segment; otherwise the insertion point is the segment. With ends [5, 8], pos 4
      // finds 5 at index 0, and pos 5 gets insertion point 1.
      int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
      return i >= 0 ? i : ~i;
   }

   public byte[] joinSegments() {
      // Copies each segment's slice, in order, into one new array of size() bytes.
      byte[] result = new byte[this.directory[this.segments.length - 1]];
      int segmentOffset = 0;
      int s = 0;

      for(int segmentsSize = this.segments.length; s < segmentsSize; ++s) {
         int segmentPos = this.directory[segmentsSize + s];
         int nextSegmentOffset = this.directory[s];
         System.arraycopy(this.segments[s], segmentPos, result, segmentOffset, nextSegmentOffset - segmentOffset);
         segmentOffset = nextSegmentOffset;
      }

      return result;
   }

   public final ByteString asByteString() {
      return new ByteString(this.joinSegments());
   }
}
