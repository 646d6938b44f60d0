/*
 * Exposes one shared, fixed list of thirteen integer values, in set order, read by index.
 */
package ui.helpers;

public final class StyleableIds {
  public static final int[] STYLEABLE_ATTRS = new int[] {
    0x0101013f, 0x01010140, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040087, 0x7f040088, 0x7f040089,
    0x7f040103, 0x7f040104, 0x7f040106, 0x7f040107, 0x7f040109
  };
}
