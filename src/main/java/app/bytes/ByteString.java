/*
 * Wraps a copy of the first length bytes of an array as a value object. Equality and hashing
 * compare contents, and toString prints the bytes as lowercase hex inside Bytes(...).
 */
package app.bytes;

import java.util.Arrays;

public final class ByteString {
    public final byte[] data;

    public ByteString(byte[] bytes, int length) {
        // A length above bytes.length makes arraycopy throw, and a negative length already fails
        // when the array is created.
        this.data = new byte[length];
        System.arraycopy(bytes, 0, data, 0, length);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteString)) {
            return false;
        }
        return Arrays.equals(((ByteString)other).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Bytes(");
        byte[] bytes = this.data;
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b: bytes) {
            // Masking maps the signed byte to 0..255, so byte -1 becomes 255 and prints as ff, and
            // byte 10 prints as 0a.
            int i = b & 0xff;
            hex.append("0123456789abcdef".charAt(i / 16));
            hex.append("0123456789abcdef".charAt(i % 16));
        }
        sb.append(hex.toString());
        sb.append(")");
        return sb.toString();
    }
}
