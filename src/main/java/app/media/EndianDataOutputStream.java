/*
 * Writes 16- and 32-bit integers byte by byte to the wrapped stream, in the byte order chosen at
 * construction; the one-argument constructor uses big-endian. Every write goes straight to the
 * stored stream rather than through FilterOutputStream's one-byte-at-a-time array writes. The
 * unsigned writers check the upper bound and then reuse the signed ones, since the low bits are
 * the same.
 */
package app.media;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianDataOutputStream extends FilterOutputStream {
   // Which constructor built this stream; both kinds write the same way.
   public final int kind;
   public final OutputStream out;
   public ByteOrder byteOrder;

   public EndianDataOutputStream(OutputStream stream) {
      super(stream);
      this.kind = 0;
      this.byteOrder = ByteOrder.BIG_ENDIAN;
      this.out = stream;
   }

   public EndianDataOutputStream(OutputStream stream, ByteOrder order) {
      super(stream);
      this.kind = 1;
      this.out = stream;
      this.byteOrder = order;
   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      this.out.write(bytes);
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      this.out.write(bytes, offset, length);
   }

   public void writeByte(int value) throws IOException {
      this.out.write(value);
   }

   /**
    * 0x01020304 is written as 01 02 03 04 big-endian and 04 03 02 01 little-endian.
    */
   public final void writeInt(int value) throws IOException {
      if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
         this.out.write(value >>> 0 & 255);
         this.out.write(value >>> 8 & 255);
         this.out.write(value >>> 16 & 255);
         this.out.write(value >>> 24 & 255);
      } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
         this.out.write(value >>> 24 & 255);
         this.out.write(value >>> 16 & 255);
         this.out.write(value >>> 8 & 255);
         this.out.write(value >>> 0 & 255);
      }

   }

   public final void writeShort(short value) throws IOException {
      if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
         // The short is sign-extended before the shift, so the 255 mask keeps each byte to its own
         // eight bits; (short) -1 writes FF FF.
         this.out.write(value >>> 0 & 255);
         this.out.write(value >>> 8 & 255);
      } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
         this.out.write(value >>> 8 & 255);
         this.out.write(value >>> 0 & 255);
      }

   }

   public void writeUnsignedInt(long value) throws IOException {
      // 4294967295 is the largest 32-bit unsigned value; it casts to int -1 and is written as FF
      // FF FF FF.
      if (value > 4294967295L) {
         throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
      } else {
         this.writeInt((int)value);
      }
   }

   public void writeUnsignedShort(int value) throws IOException {
      // The char constant is 65535, the largest 16-bit unsigned value.
      if (value > '\uffff') {
         throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
      } else {
         this.writeShort((short)value);
      }
   }
}
