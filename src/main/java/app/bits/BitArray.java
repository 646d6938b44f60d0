/*
 * Growable bit sequence packed into an int array: bit i lives in bits[i / 32] at position i & 31,
 * so the lowest index sits in each int's least significant bit. Every append goes through
 * ensureCapacity and then appendBit, which sets the bit at index size and advances size. clone
 * builds a new instance around a copy of the array, so the two can then grow independently.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable
{
  /**
   * Number of valid bits, which is also the index the next appended bit takes.
   */
  public int size;
  public int[] bits;

  public BitArray()
  {
    this.size = 0;
    // Starts with one int, which is room for 32 bits before the first growth.
    this.bits = new int[1];
  }

  public void appendBit(boolean bit)
  {
    ensureCapacity(size + 1);
    // OR can only set a bit, so a false bit just advances size and relies on that position already
    // being zero.
    if (bit) bits[size / 32] |= 1 << (size & 0x1F);
    ++size;
  }

  // Appends all bits of the given BitArray
  public void appendBits(BitArray other)
  {
    int otherSize = other.size;
    // Growing once up front means the per-bit ensureCapacity calls inside appendBit find enough
    // room and do not reallocate.
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; ++i)
      appendBit(other.getBit(i));
  }

  public void appendValue(int value, int size)
  {
    // An int holds at most 32 bits; size 0 appends nothing.
    if (size < 0 || size > 32) throw new IllegalArgumentException("Num bits must be between 0 and 32");

    ensureCapacity(this.size + size);
    // Emits the low size bits of value from most to least significant: value 5 with size 3 appends
    // 1, 0, 1.
    for (int numBitsLeft = size; numBitsLeft > 0; --numBitsLeft)
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return new BitArray(bits.clone(), size);
  }

  public final void ensureCapacity(int size)
  {
    // bits.length << 5 is the current capacity in bits, that is, the length times 32.
    if (size > (bits.length << 5))
    {
      // Grows to exactly the ints needed, rounding up: size 33 gives (33 + 31) / 32 = 2 ints. With
      // no headroom, single appends reallocate each time they cross a 32-bit boundary.
      int[] newBits = new int[((size + 31) / 32)];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  public boolean getBit(int index)
  {
    return (bits[index / 32] & (1 << (index & 0x1F))) != 0;
  }

  @Override
  public boolean equals(Object other)
  {
    if (!(other instanceof BitArray)) return false;

    BitArray otherArray = (BitArray) other;
    return size == otherArray.size && Arrays.equals(bits, otherArray.bits);
  }

  public int getSizeInBytes()
  {
    // Rounds up to whole bytes: 9 bits need 2 bytes.
    return (size + 7) / 8;
  }

  @Override
  public int hashCode()
  {
    return 31 * size + Arrays.hashCode(bits);
  }

  @Override
  public String toString()
  {
    // Capacity covers one char per bit plus one leading space per group of 8.
    StringBuilder result = new StringBuilder(size / 8 + size + 1);
    for (int i = 0; i < size; i++)
    {
      // A space comes before each group of 8, including the first, so the three bits 1, 0, 1 print
      // as " X.X".
      if ((i & 0x07) == 0) result.append(' ');
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }

  public BitArray(int[] bits, int size)
  {
    // Keeps the given array itself, so clone passes it a fresh copy from bits.clone().
    this.bits = bits;
    this.size = size;
  }
}
