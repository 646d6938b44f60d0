/*
 * Collects unrelated static helpers: a single-entry map copy, an ID token lifetime reader, and a
 * Poly1305 authenticator with its little-endian 32-bit read and write helpers. It also holds two
 * hash map capacity calculators. poly1305Mac uses readLittleEndian to split the key and each data
 * block into 26-bit limbs, and writeLittleEndian to emit the 16-byte tag. The capacity calculators
 * divide by 0.75 to size a table.
 */
package app.helpers;

import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.e2_2;
import com.google.android.gms.internal.firebase_auth_api.g6_2;
import com.google.android.gms.internal.firebase_auth_api.v_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import matching.SeparatorMatcher;

public class TokenUtils {
    /**
     * Copies only the entry the iterator yields first into an immutable singleton map; an empty
     * map makes next() throw NoSuchElementException. Which entry comes first depends on the map's
     * iteration order.
     */
    public static final <K, V> Map<K, V> singletonFirstEntry(Map<? extends K, ? extends V> _this) {
        Map.Entry<? extends K, ? extends V> next = _this.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static long getTokenLifetime(String idToken) {
        com.google.android.gms.common.internal.i_2.e(idToken);
        SeparatorMatcher separatorMatcher = new SeparatorMatcher();
        List<String> parts = new e2_2(new v_2(separatorMatcher)).c(idToken);
        // Fewer than two parts throws a RuntimeException whose message includes the whole token.
        if (parts.size() < 2) {
            throw new RuntimeException(idToken.length() != 0 ? "Invalid idToken ".concat(idToken) : new String("Invalid idToken "));
        }
        String payload = parts.get(1);
        g6_2 claims;
        try {
            // The second part is taken as the payload. Base64 flags 11 combine URL_SAFE, NO_WRAP
            // and NO_PADDING, and the decoded bytes are read as UTF-8 before parsing.
            claims = g6_2.a(new String(payload == null ? null : Base64.decode(payload, 11), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unable to decode token", e);
        }
        // The result is claims.s minus claims.r. Both fields are cast to Long and unboxed, so a
        // null in either throws NullPointerException.
        return (Long) claims.s - (Long) claims.r;
    }

    /**
     * Reads four bytes from offset, lowest first, as an unsigned value in 0 to 2^32-1; offset + 3
     * must lie inside the array. Example: {0x01, 0x02, 0x00, 0x00} gives 513.
     */
    public static long readLittleEndian(byte[] bytes, int offset) {
        int low = bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16;
        return ((bytes[offset + 3] & 0xff) << 24 | low) & 0xffffffffL;
    }

    /**
     * Writes only the low 32 bits of value, lowest byte first, into bytes[offset] through
     * bytes[offset + 3]; higher bits are dropped.
     */
    public static void writeLittleEndian(byte[] bytes, long value, int offset) {
        for (int index = 0; index < 4; index++) {
            bytes[index + offset] = (byte) ((int) (255 & value));
            value >>= 8;
        }
    }

    /**
     * Key bytes 0 to 15 form the multiplier r, clamped by the masks, and bytes 16 to 31 are added
     * at the end. Each 16-byte block, with a 1 appended, is added to the accumulator h, which is
     * then multiplied by r modulo 2^130 - 5. Empty data leaves h at zero, so the tag equals key
     * bytes 16 to 31.
     */
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Reading at offsets 0, 3, 6, 9 and 12 with shifts of 0, 2, 4, 6 and 8 bits places the
        // 26-bit limbs at bit positions 0, 26, 52, 78 and 104.
        long r0 = readLittleEndian(key, 0) >> 0 & 0x3ffffffL;
        long r1 = readLittleEndian(key, 3) >> 2 & 0x3ffffffL & 0x3ffff03L;
        long r2 = readLittleEndian(key, 6) >> 4 & 0x3ffffffL & 0x3ffc0ffL;
        long r3 = readLittleEndian(key, 9) >> 6 & 0x3ffffffL & 0x3f03fffL;
        long r4 = readLittleEndian(key, 12) >> 8 & 0x3ffffffL & 0xfffffL;
        // Because 2^130 is congruent to 5 modulo 2^130 - 5, products that overflow limb 4 fold
        // back as 5 times r, which is precomputed here.
        long s1 = r1 * 5L;
        long s2 = r2 * 5L;
        long s3 = r3 * 5L;
        long s4 = r4 * 5L;
        byte[] block = new byte[17];
        long h1 = 0L;
        long h2 = 0L;
        long h3 = 0L;
        long h4 = 0L;
        long h0 = 0L;
        int offset = 0;
        while (true) {
            int length = data.length;
            if (offset >= length) {
                break;
            }
            int blockLength = Math.min(16, length - offset);
            System.arraycopy(data, offset, block, 0, blockLength);
            // A full block gets its 1 in block[16], which becomes bit 24 of limb 4. A shorter
            // block gets the 1 right after its data and zeros up to the end, so its block[16] is
            // 0.
            block[blockLength] = 1;
            if (blockLength != 16) {
                blockLength++;
                Arrays.fill(block, blockLength, 17, (byte) 0);
            }
            long a0 = h0 + (readLittleEndian(block, 0) >> 0 & 0x3ffffffL);
            long a1 = h1 + (readLittleEndian(block, 3) >> 2 & 0x3ffffffL);
            long a2 = h2 + (readLittleEndian(block, 6) >> 4 & 0x3ffffffL);
            long a3 = h3 + (readLittleEndian(block, 9) >> 6 & 0x3ffffffL);
            long a4 = h4 + (readLittleEndian(block, 12) >> 8 & 0x3ffffffL | block[16] << 24);
            // Schoolbook product of h and r in 26-bit limbs, carrying each limb's overflow into
            // the next. The carry out of limb 4 is multiplied by 5 and added back to limb 0.
            long d0 = a4 * s1 + (a3 * s2 + (a2 * s3 + (a1 * s4 + a0 * r0)));
            long d1 = a4 * s2 + (a3 * s3 + (a2 * s4 + (a1 * r0 + a0 * r1))) + (d0 >> 26);
            long d2 = a4 * s3 + (a3 * s4 + (a2 * r0 + (a1 * r1 + a0 * r2))) + (d1 >> 26);
            long d3 = a4 * s4 + (a3 * r0 + (a2 * r1 + (a1 * r2 + a0 * r3))) + (d2 >> 26);
            long d4 = a4 * r0 + (a3 * r1 + (a2 * r2 + (a1 * r3 + a0 * r4))) + (d3 >> 26);
            long carry = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
            h0 = carry & 0x3ffffffL;
            offset += 16;
            h4 = d4 & 0x3ffffffL;
            h3 = d3 & 0x3ffffffL;
            h2 = d2 & 0x3ffffffL;
            h1 = (d1 & 0x3ffffffL) + (carry >> 26);
        }
        // Finishes carrying so that every limb fits in 26 bits before the final reduction.
        long c2 = h2 + (h1 >> 26);
        long f2 = c2 & 0x3ffffffL;
        long c3 = h3 + (c2 >> 26);
        long f3 = c3 & 0x3ffffffL;
        long c4 = h4 + (c3 >> 26);
        long f4 = c4 & 0x3ffffffL;
        long c0 = (c4 >> 26) * 5L + h0;
        long f0 = c0 & 0x3ffffffL;
        long f1 = (h1 & 0x3ffffffL) + (c0 >> 26);
        // Compute h + 5 - 2^130 and select it when it is not negative.
        long g0 = f0 + 5L;
        long g1 = f1 + (g0 >> 26);
        long g2 = f2 + (g1 >> 26);
        long g3 = f3 + (g2 >> 26);
        long g4 = f4 + (g3 >> 26) + -67108864L;
        // useH is all ones when g4 is negative, meaning h is below 2^130 - 5 and is kept;
        // otherwise it is all zeros and g is taken. The masks pick limbs without a branch.
        long useH = g4 >> 63;
        long useG = ~useH;
        long m1 = f1 & useH | g1 & 0x3ffffffL & useG;
        long m2 = f2 & useH | g2 & 0x3ffffffL & useG;
        long m3 = f3 & useH | g3 & 0x3ffffffL & useG;
        // Repacks the five 26-bit limbs into four 32-bit words, adds key bytes 16 to 31 word by
        // word and passes each carry upward. The carry out of the last word is dropped, giving the
        // sum modulo 2^128.
        long out0 = readLittleEndian(key, 16) + ((f0 & useH | g0 & 0x3ffffffL & useG | m1 << 26) & 0xffffffffL);
        long out1 = readLittleEndian(key, 20) + ((m1 >> 6 | m2 << 20) & 0xffffffffL) + (out0 >> 32);
        long out2 = readLittleEndian(key, 24) + ((m2 >> 12 | m3 << 14) & 0xffffffffL) + (out1 >> 32);
        long pad3 = readLittleEndian(key, 28);
        byte[] mac = new byte[16];
        writeLittleEndian(mac, out0 & 0xffffffffL, 0);
        writeLittleEndian(mac, out1 & 0xffffffffL, 4);
        writeLittleEndian(mac, out2 & 0xffffffffL, 8);
        writeLittleEndian(mac, ((m3 >> 18 | (f4 & useH | g4 & useG) << 8) & 0xffffffffL) + pad3 + (out2 >> 32) & 0xffffffffL, 12);
        return mac;
    }

    /**
     * Negative sizes are returned unchanged, and sizes below 3 get one more. Below 2^30 the size
     * is divided by 0.75 and one is added, so 6 gives 9; larger sizes give Integer.MAX_VALUE.
     */
    public static final int growCapacity(int expectedSize) {
        if (expectedSize >= 0) {
            if (expectedSize < 3) {
                expectedSize++;
            } else if (expectedSize < 1073741824) {
                expectedSize = (int) ((expectedSize / 0.75f) + 1.0f);
            } else {
                expectedSize = Integer.MAX_VALUE;
            }
        }
        return expectedSize;
    }

    /**
     * Same result as growCapacity for non-negative input, but a negative value is also
     * incremented, so -5 gives -4.
     */
    public static int computeGrowthSize(int i) {
        if (i < 3) {
            return i + 1;
        }
        if (i < 1073741824) {
            return (int) ((i / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
