// Stand-in for ZXing's ByteMatrix: width x height cells, bytes[y][x].
package com.google.zxing.qrcode.encoder;

public final class ByteMatrix {
    public final int width;
    public final int height;
    public final byte[][] bytes;

    public ByteMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bytes = new byte[height][width];
    }
}
